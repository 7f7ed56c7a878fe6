/*
 * The update check that UpdateInfoParser.refresh runs: it reads the forum's update.json, keeps
 * the parsed release in latest, and puts the outcome text in result. A check that was not asked
 * for by hand leaves result alone when it fails.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class UpdateCheckCoroutine(private val manual: Boolean, completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { check() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<UpdateInfo?>)

    private suspend fun check(): UpdateInfo? {
        UpdateInfoParser.checkingState.value = true
        try {
            val info = UpdateInfoParser.parse(ForumApiClient.INSTANCE.requestText(UrlBuilder.build("update.json")))
            UpdateInfoParser.latestState.value = info
            val current = AppSession.appContext.let { it.packageManager.getPackageInfo(it.packageName, 0).longVersionCode }
            UpdateInfoParser.resultState.value = if (info.code > current) "发现新版本 ${info.version}" else "已是最新版本"
            return info
        } catch (e: Exception) {
            if (manual) UpdateInfoParser.resultState.value = e.message ?: "检查更新失败"
            return null
        } finally {
            UpdateInfoParser.checkingState.value = false
        }
    }
}
