/*
 * Stand-in: the small library internals that the project's library classes call:
 * Base64's byte string, SortedKeySetView's multimap owner, TrieIterator's trie node and cursor,
 * CompletionState's and CancellableTask's Unsafe holder and failure helpers, HashTableSequence's
 * scatter-map views and yield scope, DelegatingTlsAdapter's socket adapters, OrientationHelper's
 * error log, QueueNode's atomic helper, ImmediateScheduler's base, ResumeContinuation's worker,
 * ListSlice's checks, the platform magnifier, and the bare shapes ClassReference, FloatPairKey,
 * LabelIndex, ProjectedRipple, GraphicsLayerState, ModifierHolder and StateHolder name. Only the members those files call,
 * written from them.
 */
package unnamed

import androidx.collection.ScatterMap
import androidx.collection.ScatterSet
import android.view.View
import android.widget.Magnifier
import javax.net.ssl.SSLSocket
import sun.misc.Unsafe

/** An immutable run of bytes, as Base64 builds its alphabets from text. */
class ByteSequence(@JvmField val bytes: ByteArray) {
    companion object {
        @JvmStatic fun fromUtf8(text: String) = ByteSequence(text.toByteArray(Charsets.UTF_8))
    }
}

/** The multimap whose key sets SortedKeySetView presents. */
open class MapBasedMultimap

/** A node of a hash trie: dataMap marks its key/value slots, which come first in buffer, before its child nodes. */
class TrieNode(@JvmField val dataMap: Int, @JvmField val buffer: Array<Any?>) {
    companion object {
        @JvmField val EMPTY = TrieNode(0, emptyArray())
    }
}

/** A cursor over one trie node's buffer: index steps over the key/value pairs below dataSize. */
open class TrieNodeCursor {
    @JvmField var buffer: Array<Any?> = TrieNode.EMPTY.buffer
    @JvmField var dataSize = 0
    @JvmField var index = 0

    fun reset(buffer: Array<Any?>, dataSize: Int, index: Int) {
        this.buffer = buffer
        this.dataSize = dataSize
        this.index = index
    }

    /** The key at index, moving on to the next pair. */
    open fun next(): Any? = buffer[index].also { index += 2 }
}

object IteratorErrors {
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
}

object UnsafeHolder {
    @JvmField val UNSAFE: Unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").let {
        it.isAccessible = true
        it.get(null) as Unsafe
    }
}

object Failures {
    @JvmStatic fun illegalState(value: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + value)
}

object Util {
    /** The marker that closes a finishing job's exception holder. */
    @JvmField val SEALED = Any()
}

/** The entries or keys view over a scatter map that HashTableSequence walks (kinds 0 and 1). */
class ScatterMapView(@JvmField val map: ScatterMap<Any?, Any?>)

/** The set view over a scatter set (kind 2). */
class ScatterSetView(@JvmField val set: ScatterSet<Any?>)

/** The values view over a scatter map (kind 3). */
class ScatterMapValues(@JvmField val map: ScatterMap<Any?, Any?>)

/** The scope a sequence block yields to; put hands on one element. */
interface ElementSink {
    suspend fun put(value: Any?)
}

object Logger {
    /** Logs message as an error, as RecyclerView's helpers do for a bad argument. */
    @JvmStatic fun error(message: String) {
        android.util.Log.e("RecyclerView", message)
    }
}

/**
 * A TLS socket adapter, as DelegatingTlsAdapter implements and wraps one: configureTlsExtensions
 * sets the TLS extensions (host name, protocols) of a socket, matchesSocket tells whether it serves
 * that socket, isSupported whether it is supported on this platform, getSelectedProtocol reads the
 * negotiated protocol.
 */
interface TlsSocketAdapter {
    @Throws(java.io.EOFException::class, NoSuchMethodException::class)
    fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<*>, settings: TlsSettings?)
    fun matchesSocket(socket: SSLSocket): Boolean
    fun isSupported(): Boolean
    @Throws(NoSuchMethodException::class)
    fun getSelectedProtocol(socket: SSLSocket): String?
}

/** Makes the adapter (create) for a socket it matches (matchesSocket). */
interface TlsSocketAdapterFactory {
    fun matchesSocket(socket: SSLSocket): Boolean
    @Throws(NoSuchMethodException::class)
    fun create(socket: SSLSocket): TlsSocketAdapter
}

/** The connection settings handed along with the protocols. */
class TlsSettings

/** The atomic helper of a future's waiter list; putThread records the waiting thread on its node. */
class AtomicHelper {
    fun putThread(node: QueueNode, thread: Thread) {
        node.thread = thread
    }
}

object FutureState {
    @JvmField val atomicHelper = AtomicHelper()
}

/** A scheduled run that can be moved later (after), bounded (until) or cancelled. */
abstract class SchedulerBase {
    abstract fun after(amount: Long): SchedulerBase

    abstract fun cancel()

    abstract fun until(time: Long): SchedulerBase
}

/** A worker whose execute suspends; ResumeContinuation re-enters it. */
interface SuspendingWorker {
    suspend fun execute(input: Any?): Any?
}

/** The flow a worker has pending between resumptions. */
class PendingFlow

object ListChecks {
    @JvmStatic fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    @JvmStatic fun checkRange(from: Int, to: Int, size: Int) {
        if (from < 0 || to > size) throw IndexOutOfBoundsException("fromIndex: $from, toIndex: $to, size: $size")
        if (from > to) throw IllegalArgumentException("fromIndex: $from > toIndex: $to")
    }
}

/** A reference that can hand back the Java class it stands for. */
interface JavaClassHolder {
    val jClass: Class<*>
}

/** The second half of a FloatPairKey. */
interface KeyPart

/** A key that data is stored under; LabelIndex is one made of a label and an index. */
abstract class DataKey

/** The view that hosts a ripple drawable; ProjectedRipple keeps its owner. */
class RippleHost(context: android.content.Context) : android.view.View(context)

object TransformOrigins {
    /** Packs a transform origin's pivot fractions, x in the high and y in the low 32 bits. */
    @JvmStatic fun pack(pivotX: Float, pivotY: Float): Long = PixelVelocity.copy(0L, pivotX, pivotY, 0)
}

/** A platform magnifier: update moves it to show sourceCenter at the given zoom. */
interface MagnifierHandle {
    fun update(sourceCenter: Long, zoom: Float, magnifierCenter: Long)
}

/**
 * Makes platform magnifiers: canUpdateZoom tells whether they can zoom, create makes one over a
 * view.
 */
interface MagnifierProvider {
    fun canUpdateZoom(): Boolean

    fun create(view: View, flag: Boolean, size: Long, cornerRadius: Float, elevation: Float, clippingEnabled: Boolean, density: Density, zoom: Float): MagnifierHandle
}

/** The platform magnifier over Android's Magnifier; it shows the source centre and leaves the rest to the platform. */
open class AndroidMagnifier(@JvmField val magnifier: Magnifier) : MagnifierHandle {
    override fun update(sourceCenter: Long, zoom: Float, magnifierCenter: Long) {
        magnifier.show(PixelVelocity.getX(sourceCenter), PixelVelocity.getY(sourceCenter))
    }
}

/** The screen density the magnifier is sized with. */
class Density

/** Where a modifier comes from: the spec it is made from, and a fallback spec when it has one. */
interface ModifierSource {
    val fallback: FallbackSpec?
    val spec: Spec
}

class Spec

class FallbackSpec

/** Something that can say whether it is ready; a host answers through its current state. */
interface ReadinessCheck {
    val isReady: Boolean
}

interface ComposeHost {
    fun currentState(): ReadinessCheck
}

/** The owner and resolver a StateHolder keeps for its host. */
class OwnerRef

class Resolver
