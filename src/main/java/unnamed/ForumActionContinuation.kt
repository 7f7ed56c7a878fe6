/*
 * The body that ForumApiClient.postFormData runs on the IO dispatcher: case 13 posts fields as a
 * form to url and returns the body text, and throws what ForumApiClient.toApiException gives for
 * any failure but a cancellation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import okhttp3.FormBody
import okhttp3.RequestBody

class ForumActionContinuation(
    private val fields: Map<*, *>,
    private val url: String,
    completion: Continuation<*>?,
    private val caseId: Byte,
) : (CoroutineScope, Continuation<*>) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { post(form()) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<String>)

    private fun form(): RequestBody =
        FormBody.Builder().apply { fields.forEach { (key, value) -> add(key as String, value as String) } }.build()

    private suspend fun post(body: RequestBody): String = try {
        ForumApiClient.api.post(url, body).string()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        throw ForumApiClient.toApiException(e)
    }
}
