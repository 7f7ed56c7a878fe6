/*
 * Moves a stored offset along one axis by running the holder's channel toward a target converted
 * from dips to pixels.
 */
package unnamed

import kotlinx.coroutines.withContext

class OffsetAnimator(
    val holder: OffsetHolder,
    val lastOffset: Anchor,
    val offsetDip: DIVector
) {
    suspend fun animate(animScope: MotionScope) {
        val callback = ScrollStep(holder, animScope)
        val channel = holder.channel
        val start = lastOffset.value
        val end = holder.toPx(
            if (holder.direction == PixelDirection.Horizontal) offsetDip.x else offsetDip.y
        )
        // perform runs on the channel's own context. Its result passes through holder.toPx before
        // being stored, and only the axis chosen by direction changes.
        val animate = withContext(channel.context) {
            channel.perform(callback, end)
        }
        val result = holder.toPx(animate)
        lastOffset.value =
            if (holder.direction == PixelDirection.Horizontal)
                start.copy(x = result)
            else start.copy(y = result)
    }

}
