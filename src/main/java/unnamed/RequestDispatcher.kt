/*
 * Sends a request to the flow, wrapped in WrappedRequest when mode is 0, unwrapped otherwise.
 */
package unnamed

class RequestDispatcher(
    private val mode: Int,
    private val flow: RequestFlow,
    private val request: Request
) {

    suspend operator fun invoke() {
        when (mode) {
            0 -> flow.send(WrappedRequest(request))
            else -> flow.send(request)
        }
    }
}
