/*
 * Forwards the release event's velocity, wrapped in VelocityValue, to the listener with the
 * gesture owner.
 */
package unnamed

suspend fun waitAndRun(service: ReleaseListener, state: GestureOwner, source: ReleaseEvent) {
    service.onRelease(state, VelocityValue(source.velocity))
}
