/*
 * The kotlinx.coroutines and Compose runtime calls that ForumActionCoroutine's flow and context
 * bodies make, under the names they use.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object Flows {
    /** The marker a stateIn without an initial value starts from. */
    @JvmField val NULL_MARKER = Any()

    fun distinctUntilChanged(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}

object SnapshotFlows {
    fun snapshotFlow(block: () -> Any?): Flow<Any?> = androidx.compose.runtime.snapshotFlow(block)
}

object ContextUtils {
    fun dispatcherOf(context: CoroutineContext): CoroutineDispatcher? =
        context[ContinuationInterceptor] as? CoroutineDispatcher
}

object ContextSwitch {
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: CoroutineBlock, continuation: CoroutineContinuation): Any? =
        suspend { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
