/*
 * Stand-in for the Compose animation and runtime internals that ImageUploadCoroutine's transition
 * seek body (kind 2) and its snapshot-change emitter (kind 4) are written against: a seekable
 * transition's state, its seek animation and vectors, the frame clock, and the snapshot reader
 * with its change channel. Compose UI for Android can't be had here: these are the shapes those
 * bodies call, and no screen in the build starts the two bodies.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class FloatVector(value: Float) {
    private val values = floatArrayOf(value)

    fun set(value: Float, index: Int) {
        values[index] = value
    }
}

interface VectorSpec {
    fun velocityAt(playTimeNanos: Long, start: FloatVector, end: FloatVector, initialVelocity: FloatVector): Any
}

class SeekAnimation {
    @JvmField val valueVector = FloatVector(0f)
    @JvmField var spec: VectorSpec? = null
    @JvmField var finished = false
    @JvmField var startValue = 0f
    @JvmField var durationNanos = 0L
    @JvmField var progressNanos = 0L
    @JvmField var initialVelocity: FloatVector? = null
    @JvmField var remainingNanos = 0L
}

interface FloatCell {
    fun floatValue(): Float
}

interface TransitionSeekState {
    val targetState: MutableState<Any?>
    val currentState: MutableState<Any?>
    val fraction: FloatCell
    val mutex: Mutex
    val settledState: Any?
    val lastFrameNanos: Long
    val frameCallback: Any
    var seekAnimation: SeekAnimation?
    val totalDurationNanos: Long

    fun cancelAnimations()
    fun setFraction(fraction: Float)
    fun setCurrentState(state: Any?)
    fun awaitNextFrame(continuation: CoroutineContinuation): Any?
    fun awaitTargetApplied(continuation: CoroutineContinuation): Any?
    fun runSeekAnimation(continuation: CoroutineContinuation): Any?
    fun completeTransition(continuation: CoroutineContinuation): Any?

    companion object {
        @JvmField val ZERO_VELOCITY = FloatVector(0f)
        @JvmField val TARGET_VECTOR = FloatVector(1f)
    }
}

interface TransitionHandle {
    fun updateTarget(target: Any?)
    fun setPlayTimeNanos(playTimeNanos: Long)
    fun finish()
}

interface FrameClock {
    fun runOnFrame(callback: Any, continuation: CoroutineContinuation): Any?
}

object FrameClocks {
    fun clockOf(context: CoroutineContext): FrameClock = context[FrameClockKey] as FrameClock
}

object FrameClockKey : CoroutineContext.Key<CoroutineContext.Element>

class RunningTask(@JvmField val job: Job, @JvmField val value: Any?)

typealias OneArgFunction = (Any?) -> Any?

/** Produces the value the emitting body reads inside a snapshot. */
fun interface ValueProducer {
    fun produce(): Any?
}

interface ChangeChannel {
    fun awaitChange(continuation: CoroutineContinuation): Any?
}

interface ObserverManager {
    fun unregister(channel: ChangeChannel)
    fun dispose()
}

class ChangeObserverManager : ObserverManager {
    override fun unregister(channel: ChangeChannel) {}

    override fun dispose() {}
}

/** Reads the producer's value; the stand-in takes no snapshot and records no reads. */
class SnapshotReader(private val id: Byte, private val readOnly: Boolean) {
    @JvmField var observer: Any? = null

    fun read(channel: ChangeChannel, producer: ValueProducer): Any? = producer.produce()
}

object StateErrors {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object CoreFunctions {
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** A channel that never reports a change. */
    fun createChannel(capacity: Int, mask: Int, onUndelivered: Any?): ChangeChannel = object : ChangeChannel {
        override fun awaitChange(continuation: CoroutineContinuation): Any? = COROUTINE_SUSPENDED
    }
}
