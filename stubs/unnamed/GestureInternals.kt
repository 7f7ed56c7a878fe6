/*
 * Stand-in for the Compose foundation, material and lifecycle internals that ForumActionCoroutine's
 * gesture, scroll, snackbar and lifecycle bodies are written against (drag and mouse-wheel event
 * loops, LazyListState.scrollToItem, SnackbarHostState, a lifecycle-bound sync task). Compose UI
 * for Android can't be had here: these are the shapes those bodies call, with plain behaviour,
 * and no screen in the build starts the gesture and lifecycle bodies.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/** Shows one message at a time; show keeps it as the current message and returns at once. */
class SnackbarHost {
    @JvmField var currentMessage: String? = null

    companion object {
        @JvmStatic fun show(host: SnackbarHost, message: String, continuation: CoroutineContinuation): Any? {
            host.currentMessage = message
            return Unit
        }
    }
}

interface DragEvent

class DragStopped(@JvmField val velocity: Long) : DragEvent

object DragCancelled : DragEvent

class DragDelta(@JvmField val delta: Long, @JvmField val fromUser: Boolean) : DragEvent

abstract class DragGestureNode {
    @JvmField var channel: Channel<DragEvent>? = null
}

interface DraggableNode {
    val onDragStopped: (CoroutineScope, Float, CoroutineContinuation) -> Any?
    val reverseDirection: Boolean
}

class DragScopeLambda(@JvmField val dragScope: Any?, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val id: Byte)

enum class Orientation { Vertical, Horizontal }

interface ListStatus {
    val busy: Boolean
}

interface ListState {
    fun scrollToItem(index: Int, continuation: CoroutineContinuation): Any?
}

class WheelScrollDelta(@JvmField val offset: Long, @JvmField val timeMillis: Long, @JvmField val applyImmediately: Boolean) {
    fun merge(other: WheelScrollDelta) = WheelScrollDelta(
        PixelVelocity.plus(offset, other.offset),
        other.timeMillis, applyImmediately || other.applyImmediately)
}

interface AxisLogic {
    fun applyDirection(offset: Long): Long
    fun toAxisOffset(offset: Long): Float
}

interface VelocityTracker1D {
    fun addDataPoint(timeMillis: Long, value: Float)
}

class VelocityTracker2D(@JvmField val xTracker: VelocityTracker1D, @JvmField val yTracker: VelocityTracker1D)

class WheelScrollLogic(
    @JvmField val scrollingLogic: AxisLogic,
    @JvmField val channel: Channel<WheelScrollDelta>,
    @JvmField val velocityTracker: VelocityTracker2D,
) {
    companion object {
        fun takePendingDelta(channel: Channel<WheelScrollDelta>): WheelScrollDelta? = channel.tryReceive().getOrNull()
    }
}

interface ScrollReceiver {
    fun scrollBy(source: Int, delta: Float): Long
}

/** Reads the next wheel delta from channel. */
class NextDeltaLambda(private val channel: Channel<WheelScrollDelta>, completion: CoroutineContinuation?, private val id: Byte) :
    CoroutineBlock {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(p2 as CoroutineContinuation)
}

/** A scoped action that only ends by cancellation. */
class ScopedActionCoroutine(
    receiver: Any?, first: Any?, second: Any?, third: Any?, completion: CoroutineContinuation?, id: Byte,
) : CoroutineBlock {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        suspend { awaitCancellation() }.startCoroutineUninterceptedOrReturn(p2 as CoroutineContinuation)
}

class StateReaderLambda(private val target: Any?, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? = (target as? androidx.compose.runtime.State<*>)?.value
}

class ValueCollector(first: Any?, second: Any?, third: Any?, id: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

typealias LifecycleWatcher = LifecycleObserver

interface LifecycleSource {
    fun lifecycle(): Lifecycle
}

interface SyncController {
    val context: CoroutineContext
    val dispatcher: CoroutineDispatcher
}

class ScopeHolder(@JvmField var scope: CoroutineScope? = null)

class ControllerTask(private val controller: SyncController, completion: CoroutineContinuation?) : CoroutineBlock {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}

class ScopedTask(
    private val controller: SyncController, private val task: CoroutineBlock, private val dispatcher: CoroutineDispatcher?,
    completion: CoroutineContinuation?,
) : CoroutineBlock {
    override fun invoke(p1: Any?, p2: Any?): Any? = task.invoke(p1, p2)
}
