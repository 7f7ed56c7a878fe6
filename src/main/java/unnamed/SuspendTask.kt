/*
 * The body that ForumApiClient.requestText runs on the IO dispatcher: case 17 fetches url
 * through HyApi.get and returns the body text; any failure but a
 * cancellation is thrown as ForumApiClient.toApiException gives it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class SuspendTask(private val url: String, completion: Continuation<*>?, private val caseId: Byte) :
    (CoroutineScope, Continuation<*>) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { fetch() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<String>)

    private suspend fun fetch(): String = try {
        ForumApiClient.api.get(url).string()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        throw ForumApiClient.toApiException(e)
    }
}
