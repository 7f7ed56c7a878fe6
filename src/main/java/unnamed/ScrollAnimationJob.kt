/*
 * Sends collector.c an object built from the packed offset and turns the offset's coordinate on
 * the owner's axis into a delta for owner.n.h. It then sends a second object chosen by source.f().
 * If anything throws, it passes collector.b the l42 object and rethrows.
 */
package unnamed

class ScrollAnimationJob(
    private val collector: ql1,
    private val owner: xo2,
) {
    suspend operator fun invoke(source: k42, offsetBits: Long) {
        val bs = m42(offsetBits)
        try {
            collector.c(bs)
            // The packed offset holds x in the upper and y in the lower 32 bits.
            val primaryOffset = if (owner.g == pw1.Vertical) {
                Float.fromBits((offsetBits and 0xffffffffL).toInt())
            } else if (owner.h) {
                // When owner.h is set, the horizontal coordinate is taken from owner.e.g(): with
                // 100 there and x = 30, the primary offset is 70.
                owner.e.g() - Float.fromBits((offsetBits shr 32).toInt())
            } else {
                Float.fromBits((offsetBits shr 32).toInt())
            }
            val effectiveScroll = primaryOffset - owner.m.g()
            owner.n.h(effectiveScroll)
            val released = source.f()
            val result = if (released) n42(bs) else l42(bs)
            collector.c(result)
        } catch (e: Throwable) {
            collector.b(l42(bs))
            throw e
        }
    }
}
