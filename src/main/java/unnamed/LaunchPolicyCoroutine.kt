/*
 * Collects the holder's flow with an ActionCollector built from the action and kind, suspending
 * for as long as the collection runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * 在 [FlowHolder.flow] 上收集，收集器是按 kind 区分的 [ActionCollector]；收集不会正常返回。
 */
public class LaunchPolicyCoroutine(
    private val holder: FlowHolder,
    private val action: ActionHandler,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.flow.collect(ActionCollector(action, kind))
    }
}
