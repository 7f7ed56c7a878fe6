/*
 * The coroutine CommentAction launches for a comment's remaining action, kind 2: deleting the
 * comment pid on the server while the view model's state shows deleting, then dropping it from
 * the shown detail and putting the server's message in the toast.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

public class CommentCoroutine(
    private val viewModel: ThreadStateHolder,
    private val pid: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val state = viewModel.state
        state.update { it.copy(deleting = true) }
        val res = runCatching { viewModel.repository.deletePost(pid) }.getOrNull()
        state.update { current ->
            val detail = current.detail
            if (res != null && res.success && detail != null) {
                current.copy(deleting = false, toast = res.message,
                    detail = detail.copy(comments = detail.comments.filter { it.pid != pid }))
            } else {
                // As with a vote, a call that threw has no message and gets the fixed text.
                current.copy(deleting = false, toast = res?.message ?: "操作失败")
            }
        }
        return Unit
    }
}
