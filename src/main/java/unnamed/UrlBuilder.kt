/*
 * Builds forum URLs from site-relative paths on ServerConfig.baseUrl.
 */
package unnamed

import java.net.URLEncoder

object UrlBuilder {
    /** "f/1/new/2.html" with {key=a b} gives "<base>/f/1/new/2.html?key=a+b". */
    @JvmStatic
    fun build(path: String, query: Map<String, String> = emptyMap()): String {
        val url = ServerConfig.baseUrl.value + "/" + path.trimStart('/')
        if (query.isEmpty()) return url
        return url + "?" + query.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
    }

    /** Leaves http(s) URLs as they are, puts site paths on the base URL, and gives "" for null or blank. */
    @JvmStatic
    fun absolute(url: String?): String = when {
        url.isNullOrBlank() -> ""
        url.startsWith("http://") || url.startsWith("https://") -> url
        url.startsWith("//") -> "http:$url"
        else -> build(url)
    }

    /** A user's page: "u/<uid>.html" for the profile, else "u/<uid>/<endpoint>/<page>.html"; a null uid is the logged-in user. */
    fun paged(uid: String?, page: Int, endpoint: String?): String {
        val user = uid ?: AppSession.currentUserId ?: throw ForumException("请先登录")
        return build(if (endpoint == null) "u/$user.html" else "u/$user/$endpoint/$page.html")
    }
}

fun String?.toAbsoluteUrl(): String = UrlBuilder.absolute(this)
