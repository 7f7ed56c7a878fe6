/*
 * The base URI that jsoup resolves relative links against: the forum's base URL.
 */
package unnamed

object ParserDefaults {
    @JvmField val BASE_URI: Lazy<String> = lazy { ServerConfig.baseUrl.value + "/" }
}
