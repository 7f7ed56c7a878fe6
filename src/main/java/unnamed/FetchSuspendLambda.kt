/*
 * Builds a suspending block for launching in a coroutine scope; whichever repository call runs
 * receives 0, and its result is discarded.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Block launched against [source]: variant 3 goes through [ThreadRepository.reload],
 * the other variants through [ThreadRepository.refresh]. Failures are swallowed.
 */
internal fun fetchTask(variant: Byte, source: ThreadRepository): suspend CoroutineScope.() -> Unit = {
    runCatching {
        if (variant == 3.toByte()) source.reload(0) else source.refresh(0)
    }
}
