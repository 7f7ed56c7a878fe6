/*
 * Bridges a suspend handler to a layout scope. startCoroutine parks the caller in a cancellable
 * continuation. runWithTimeout races a block against a delayed job that fails that parked
 * continuation. This object is itself the continuation kept in scope.state, so on completion it
 * removes itself there and passes the result on to resultContinuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ScopedContinuation(
    val scope: LayoutScope,
    val resultContinuation: CancellableContinuation<Any?>,
) :
    Density by scope, Continuation<Any?> {

    var cancellable: CancellableContinuation<Any?>? = null
    var mode: EventPass = EventPass.Main

    /**
     * Stores the pass and continuation without resuming, so the caller stays suspended until the
     * timeout job below fails it with EventTimeoutException.
     */
    suspend fun startCoroutine(start: EventPass): Any? = suspendCancellableCoroutine { cr ->
        mode = start
        cancellable = cr
    }

    /**
     * Half of the amount by which the minimum touch size exceeds the bounds, per axis:
     * dx = max(0, larger.width - smaller.width)/2
     */
    fun computeCenterOffset(): Long {
        val largerSize = scope.toPxSize(scope.requireLayoutNode().viewConfiguration.minimumTouchSize)
        val smallerSize = scope.size
        // The larger size is read as packed float bits and the smaller as packed ints. Example: a
        // 48x48 minimum over 40x30 bounds gives dx = 4 and dy = 9. Bounds above the minimum clamp
        // to 0.
        val dx = max(0f, Float.fromBits((largerSize shr 32).toInt()) - (smallerSize shr 32).toInt()) / 2f
        val dy = max(0f, Float.fromBits((largerSize and 0xffffffffL).toInt()) - (smallerSize and 0xffffffffL).toInt()) / 2f
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
    }

    val viewConfiguration: ViewConfig
        get() = scope.requireLayoutNode().viewConfiguration

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend ScopedContinuation.() -> T): T? {
        return try {
            runWithTimeoutInternal(timeMillis, block)
        } catch (_: EventTimeoutException) {
            null
        }
    }

    suspend fun <T> runWithTimeoutInternal(timeMillis: Long, block: suspend ScopedContinuation.() -> T): T {
        // A non-positive limit fails a pending startCoroutine at once, and the timer below is
        // still launched.
        if (timeMillis <= 0) {
            cancellable?.resumeWithException(EventTimeoutException(timeMillis))
        }
        val job = scope.coroutineScope.launch {
            delay(timeMillis)
            cancellable?.resumeWithException(EventTimeoutException(timeMillis))
        }
        try {
            return block.invoke(this)
        } finally {
            // Cancelling the timer however the block ends keeps a timeout from firing after it has
            // returned.
            job.cancel(TimeoutCancellation)
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        // Deregistration happens under the lock, and the result is forwarded outside it.
        synchronized(scope.lock) {
            scope.state.remove(this)
        }
        resultContinuation.resumeWith(result)
    }
}
