/*
 * Runs one of four suspend jobs picked by kind, casting args1 and args2 to what that kind expects:
 * build and publish a request state, join and then run a block, run a hooked task, or drain an
 * event channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 按 kind 分派的协程块：
 * 0 — 为 [RequestHost] 执行请求，并把结果转换成状态后更新；
 * 1 — 等待 [PendingJob] 结束后再执行给定的块；
 * 2 — 在 onStart / onFinish 钩子之间执行 [TaskBody]；
 * 其余 — 作用域活跃期间逐个处理 [EventProcessor] 的事件，结束时清空 activeJob。
 */
public class ForumRequestCoroutine(
    private val args1: Any?,
    private val args2: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 3 reaches the else branch, so args1 stays null and the processor travels in args2.
     */
    public constructor(processor: EventProcessor) : this(null, processor, 3)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val input = args2 as RequestInput
                val host = args1 as RequestHost
                val handler = host.handler
                if (handler != null) {
                    // 有处理器时直接由它给出状态
                    val request = host.prepareRequest(input.request, true)
                    val state = handler.handle(input.loader, request)
                    host.updateState(state)
                } else {
                    // Without a handler, the request is prepared with false, and the loader result
                    // is mapped here into a ready or failed state.
                    val request = host.prepareRequest(input.request, false)
                    val result = input.loader.load(request)
                    val state = when (result) {
                        is LoadSuccess -> ReadyState(toDisplayable(result.value, result.request.context), result)
                        is LoadFailure -> FailedState(
                            result.value?.let { toDisplayable(it, result.request.context) },
                            result
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    host.updateState(state)
                }
            }
            1 -> {
                (args1 as PendingJob).join()
                val block = args2 as suspend (CoroutineScope) -> Any?
                block(scope)
            }
            2 -> {
                val task = args1 as HookedTask
                // onFinish sits in finally, so it runs even when onStart or the body throws or the
                // coroutine is cancelled.
                try {
                    task.onStart?.invoke()
                    val body = args2 as TaskBody
                    body.run(task)
                } finally {
                    task.onFinish?.invoke()
                }
            }
            else -> {
                val processor = args2 as EventProcessor
                try {
                    // Each pass suspends in receive until an event arrives, and the loop stops
                    // once the scope is no longer active.
                    while (scope.isActive) {
                        processor.process(processor.events.receive())
                    }
                } finally {
                    // Cleared however the loop ends, whether by cancellation or by an exception
                    // from receive or process.
                    processor.activeJob = null
                }
            }
        }
    }
}
