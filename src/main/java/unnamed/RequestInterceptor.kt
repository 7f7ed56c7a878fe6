/*
 * The HTTP client's interceptor: every request to the forum carries the site as its Referer.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor(private val caseId: Byte) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Referer", "${ServerConfig.baseUrl.value}/").build())
}
