/*
 * Stand-in for the image-loading library, which can't be had here: only the members that
 * ForumApp.newLoader calls. The builder keeps what it is given and build() hands back a Loader
 * holding it; nothing is fetched or decoded.
 */
package unnamed

import android.content.Context

interface LoaderFactory {
    fun newLoader(context: Context): Loader
}

class Loader(val context: Context, val components: LoaderComponents?, val extras: ExtrasBuilder, val cache: LazyValue?)

class LoaderBuilder(private val context: Context) {
    @JvmField var components: LoaderComponents? = null
    @JvmField var extras: Any = ExtrasBuilder()
    @JvmField var lazyCache: LazyValue? = null
    fun build() = Loader(context, components, extras as ExtrasBuilder, lazyCache)
}

class LoaderComponents(val interceptors: List<Any?>, val mappers: List<Any?>, val keyers: List<Any?>, val fetchers: List<Any?>, val decoders: List<Any?>)

object Extensions {
    @JvmStatic fun immutableCopy(list: List<Any?>): List<Any?> = list.toList()
}

class ExtrasKey
class ExtrasBuilder { @JvmField val map = LinkedHashMap<ExtrasKey, Any?>() }
object BaseKeys { @JvmField val KEY = ExtrasKey() }
object OptionKeys { @JvmField val KEY = ExtrasKey() }
class IntOption(val value: Int)

class TypeToken(val type: Class<*>)
object TypeTokens { @JvmStatic fun of(type: Class<*>) = TypeToken(type) }

class RemoteResource
class Producer(val caseId: Byte)
class WrappingCallback(val producer: Producer, val caseId: Byte)
class FetcherFactory(val callback: WrappingCallback)
class FactoryEntry(val factory: FetcherFactory, val type: TypeToken, val caseId: Byte)
class ContextCallback(val context: Context, val caseId: Byte)
class LazyValue(val factory: ContextCallback)
