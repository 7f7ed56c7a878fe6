/*
 * Runs a single decay animation on the owner and suspends until animate returns.
 */
package unnamed

/**
 * 惯性动画：reverse 为 false 时以 (0, velocity) 调用 decay.animate，否则参数顺序互换。
 */
suspend fun fling(reverse: Boolean, owner: FlingOwner, velocity: Long) {
    if (!reverse) {
        owner.decay.animate(0L, velocity)
    } else {
        owner.decay.animate(velocity, 0L)
    }
}
