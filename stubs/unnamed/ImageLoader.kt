/*
 * Stand-in for the image-loading library, which can't be had here: only the members that
 * ForumApp.newLoader calls, and execute, which the image blocks' painters call. The builder keeps
 * what it is given and build() hands back a Loader holding it; execute looks the image up in the
 * memory cache, else runs the fetcher registered for the data's type and decodes the bytes with
 * BitmapFactory. The loader defaults that ImageLoaderDefinition holds (size resolver, scale,
 * precision, image factories) are plain shapes.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.Call
import okhttp3.Request

interface LoaderFactory {
    fun newLoader(context: Context): Loader
}

class Loader(val context: Context, val components: LoaderComponents?, val extras: ExtrasBuilder, val cache: LazyValue?) {
    /** Loads [data] as a bitmap; null when no fetcher takes its type or the bytes are no image. */
    fun execute(data: Any): Bitmap? {
        val memory = cache?.value as MemoryCache?
        memory?.get(data.toString())?.let { return it }
        val entry = components?.fetchers?.filterIsInstance<FactoryEntry>()?.firstOrNull { it.type.type.isInstance(data) }
            ?: return null
        val bytes = entry.factory.fetch(data as RemoteResource)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.also { memory?.put(data.toString(), it) }
    }
}

/** Keeps the most recently used bitmaps by key, up to [maxEntries]. */
class MemoryCache(private val maxEntries: Int) {
    private val map = object : LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Bitmap>?) = size > maxEntries
    }
    @Synchronized fun get(key: String): Bitmap? = map[key]
    @Synchronized fun put(key: String, bitmap: Bitmap) { map[key] = bitmap }
}

class LoaderBuilder(private val context: Context) {
    @JvmField var components: LoaderComponents? = null
    @JvmField var extras: Any = ExtrasBuilder()
    @JvmField var lazyCache: LazyValue? = null
    fun build() = Loader(context, components, extras as ExtrasBuilder, lazyCache)
}

class LoaderComponents(val interceptors: List<Any?>, val mappers: List<Any?>, val keyers: List<Any?>, val fetchers: List<Any?>, val decoders: List<Any?>)

class ExtrasKey
class ExtrasBuilder { @JvmField val map = LinkedHashMap<ExtrasKey, Any?>() }
object OptionKeys { @JvmField val KEY = ExtrasKey() }
class IntOption(val value: Int)

class TypeToken(val type: Class<*>)
object TypeTokens { @JvmStatic fun of(type: Class<*>) = TypeToken(type) }

/** An image address for the network fetcher. */
class RemoteResource(val url: String) {
    override fun toString() = url
}

/** Fetches a [RemoteResource]'s bytes with the call factory that [callFactory] gives. */
class FetcherFactory(private val callFactory: () -> Call.Factory) {
    fun fetch(data: RemoteResource): ByteArray =
        callFactory().newCall(Request.Builder().url(data.url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code)
            response.body!!.bytes()
        }
}

class FactoryEntry(val factory: FetcherFactory, val type: TypeToken, val caseId: Byte)

/** Builds its value with [factory] on first use. */
class LazyValue(factory: () -> Any?) {
    val value: Any? by lazy(factory)
}

/** The request options a loader's defaults (ImageLoaderDefinition) hold: how to size, scale and match the image. */
interface SizeResolver

class Scale

class Precision

/** Makes a placeholder, error or fallback image; the defaults use one that makes none. */
interface ImageFactory

object ImageDefaults {
    @JvmField val emptyFactory = object : ImageFactory {
        override fun toString() = "emptyFactory"
    }
}
