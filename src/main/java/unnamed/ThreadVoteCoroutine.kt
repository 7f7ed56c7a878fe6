/*
 * Runs one of two repository jobs chosen by the constructor: fetching a thread preview, or voting
 * on a post while tracking progress and errors in the view model's state flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * kind=0：取帖子预览，成功时返回 Pair(threadId, preview)，失败或为空时返回 null。
 * kind=1：对楼层 threadId 点赞 (snapState=true，"post1") 或点踩 ("post2")；
 * 成功时在本地评论上加一，失败时写入错误信息。
 */
public class ThreadVoteCoroutine private constructor(
    private val kind: Int,
    private val snapState: Boolean,
    private val threadId: Long,
    private val instance: Any,
) : suspend (CoroutineScope) -> Any? {

    public constructor(repository: ForumClient, threadId: Long, snapState: Boolean) :
        this(0, snapState, threadId, repository)

    public constructor(viewModel: ThreadStateHolder, snapState: Boolean, threadId: Long, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(1, snapState, threadId, viewModel)

    override suspend fun invoke(scope: CoroutineScope): Any? = if (kind == 0) {
        val repository = instance as ForumClient
        // Any exception from the load becomes null, so a failure and an empty preview both return
        // null.
        val preview = runCatching {
            repository.getThreadPreview(threadId, snapState)
        }.getOrNull()
        if (preview != null) Pair(threadId, preview) else null
    } else {
        val viewModel = instance as ThreadStateHolder
        val state = viewModel.state
        // votingPid marks the post in flight and is reset to null after the call, whether it
        // succeeded or not.
        state.update { it.copy(votingPid = threadId) }
        val action = if (snapState) "post1" else "post2"
        val res = runCatching {
            viewModel.repository.votePost(threadId, action)
        }.getOrNull()
        state.update { it.copy(votingPid = null) }
        // On success, only the comment whose pid equals threadId gains one like or dislike, and
        // with no detail the state is left unchanged.
        if (res != null && res.success) {
            state.update { current ->
                val detail = current.detail
                if (detail != null) {
                    current.copy(
                        detail = detail.copy(
                            comments = detail.comments.map { c ->
                                if (c.pid == threadId) {
                                    if (snapState) c.copy(likes = c.likes + 1)
                                    else c.copy(dislikes = c.dislikes + 1)
                                } else c
                            }
                        )
                    )
                } else current
            }
        } else {
            // res is null when the call threw, so the fixed fallback text is used.
            state.update { it.copy(error = res?.message ?: "操作失败") }
        }
        Unit
    }
}
