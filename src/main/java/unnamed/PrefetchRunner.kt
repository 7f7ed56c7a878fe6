/*
 * Runs one of three pointer-gesture routines inside an AwaitPointerEventScope, chosen by mode,
 * with source and payload cast to what that routine needs. Mode 0 repeats a gesture block while a
 * coroutine context stays active, mode 1 brackets a single press between start and stop calls on
 * an effect, and any other mode watches events and stores a press outcome in a result holder. The
 * casts assume the constructor arguments match the mode; a mismatch throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

class PrefetchRunner(
    private val mode: Int,
    private val source: Any?,
    private val payload: Any?
) {
    suspend operator fun invoke(scope: AwaitPointerEventScope): Any? = when (mode) {
        0 -> scope.runRetrying()
        1 -> scope.runChecking()
        else -> scope.runFiltering()
    }

    private suspend fun AwaitPointerEventScope.runRetrying() {
        val context = source as CoroutineContext
        val block = payload as suspend (AwaitPointerEventScope) -> Any?
        while (context.isActive) {
            // Each round runs the block, then waits for every pointer to lift, so the next round
            // begins with a fresh press.
            try {
                block(this)
                awaitAllPointersUp(PointerEventPass.Final)
            } catch (e: CancellationException) {
                // A cancelled gesture waits for all pointers to lift; an inactive context rethrows.
                if (!context.isActive) throw e
                awaitAllPointersUp(PointerEventPass.Final)
            }
        }
    }

    private suspend fun AwaitPointerEventScope.runChecking() {
        val effect = payload as Effect
        val down = awaitFirstPress()
        val position = down.position
        effect.start()
        // Wait until the pointer that went down is no longer pressed.
        do {
            // Only the pointer that first went down is tracked, so other fingers pressing or
            // lifting do not end the wait.
            val event = awaitPointerEvent(PointerEventPass.Main)
        } while (event.changes.any { it.id == down.id && it.pressed })
        effect.stop()
    }

    private suspend fun AwaitPointerEventScope.runFiltering() {
        val pass = source as PointerEventPass
        val holder = payload as PressResultRef
        while (true) {
            val event = awaitPointerEvent(pass)
            // When every pointer has lifted, the first change is stored as the released pointer.
            if (event.changes.all { it.changedToUp() }) {
                holder.result = PressReleased(event.changes[0])
                return
            }
            if (event.c == 2) {
                holder.result = PressAccepted
                return
            }
            // A consumed or out-of-bounds change cancels; otherwise the Final pass is also
            // checked, so consumption by later handlers cancels too.
            if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                holder.result = PressCanceled
                return
            }
            val finalEvent = awaitPointerEvent(PointerEventPass.Final)
            if (finalEvent.changes.any { it.isConsumed }) {
                holder.result = PressCanceled
                return
            }
        }
    }
}
