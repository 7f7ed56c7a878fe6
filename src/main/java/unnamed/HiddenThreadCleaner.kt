/*
 * Keeps the thread list and preview map in store's state in step: one path hides already-hidden
 * threads on the server and merges the returned previews, the other drops a thread outright.
 */
package unnamed

import kotlinx.coroutines.flow.update

/**
 * 帖子清理（ProfileViewModel 分区）：
 * 从状态中移除帖子，并在服务端隐藏已标记为隐藏的帖子后同步其预览。
 */
class HiddenThreadCleaner(private val store: ProfileViewModel) {
    private val state get() = store.state

    /**
     * 处理已隐藏的帖子：
     * 1. 筛选出 tid 在给定集合中、且缓存预览标记为已隐藏（preview.hidden == true）的帖子。
     * 2. 清除这些帖子的预览缓存，再调用 refreshCache 从服务器强制重新加载其预览（forceRefresh = true）。
     * 3. 请求成功时把返回的预览合并进状态；请求失败时按空结果处理。
     */
    suspend fun removeHiddenThreads(tids: Set<Long>) {
        // Only cards whose tid is in tids and whose cached preview has hidden set qualify,
        // so the result holds tids.
        val hiddenTids = state.value.list.filter { card ->
            card.tid in tids && state.value.previews[card.tid]?.hidden == true
        }.map { it.tid }

        if (hiddenTids.isEmpty()) return

        ForumClientHolder.get().removeFromCache(hiddenTids)
        val previews = runCatching { ForumClientHolder.get().refreshCache(hiddenTids, true) }
            .getOrDefault(emptyMap())
        // A failed call gives an empty map and leaves previews untouched; returned entries replace
        // existing ones with the same tid.
        if (previews.isNotEmpty()) {
            state.update { it.copy(previews = it.previews + previews) }
        }
    }

    /**
     * 从当前列表和预览中彻底移除指定帖子。
     *
     * @param tid 待删除帖子的 tid
     */
    suspend fun removeThread(tid: Long) {
        state.update {
            it.copy(
                list = it.list.filter { card -> card.tid != tid },
                previews = it.previews - tid,
            )
        }
    }
}
