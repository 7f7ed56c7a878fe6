/*
 * Hands the image loader's network fetcher the app's own OkHttp client, so images are fetched with
 * the forum session's cookies and timeouts.
 */
package unnamed

import okhttp3.OkHttpClient

class Producer(val caseId: Byte) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = ForumApiClient.getClient()
}
