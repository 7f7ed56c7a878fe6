/*
 * The base URI that jsoup resolves relative links against: the forum's base URL.
 */
package unnamed

object ParserDefaults {
    @JvmField val CHARSET: Lazy<String> = lazy { ServerConfig.baseUrl.value + "/" }
}
