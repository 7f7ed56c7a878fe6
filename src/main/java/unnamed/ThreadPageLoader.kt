/*
 * Loads one page of forum threads into a shared state flow, either as a refresh starting at page 1
 * or as an append of the next page. Progress flags are set before the repository call, and both
 * success and failure clear them, set loaded and reset isFetching. On success the page number
 * advances, so the next non-refresh call fetches the following page.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ThreadPageLoader(
    private val refresh: Boolean,
    private val owner: ThreadListOwner
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = owner.state
        if (refresh) {
            owner.page = 1
            // A first load shows loading, while a reload of already loaded data shows refreshing
            // instead.
            flow.update { it.copy(loading = !it.loaded, refreshing = it.loaded, error = null) }
        } else {
            flow.update { it.copy(loadingMore = true, error = null) }
        }
        val result = runCatching {
            owner.repository.loadForumPage(owner.forumId, owner.page, flow.value.keyword)
        }
        result.onSuccess { page ->
            val combined = if (owner.page == 1) page.items else flow.value.threads + page.items
            // Preview lookup failures fall back to an empty map.
            val previews = runCatching {
                // Only the first six thread ids of the new page get previews; any marked hidden
                // are hidden locally.
                owner.repository.refreshCache(page.items.take(6).map { it.tid }, false)
            }.getOrElse { emptyMap() }
            for ((tid, preview) in previews) {
                if (preview.hidden) HiddenIds.add(tid)
            }
            // Threads are deduplicated by tid, keeping the first occurrence, and hasMore is false
            // for an empty page.
            flow.update {
                it.copy(
                    threads = combined.distinctBy { card -> card.tid },
                    previews = it.previews + previews,
                    loading = false,
                    refreshing = false,
                    loadingMore = false,
                    hasMore = page.hasMore && page.items.isNotEmpty(),
                    loaded = true
                )
            }
            owner.page++
            owner.isFetching = false
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            flow.update {
                it.copy(
                    loading = false,
                    refreshing = false,
                    loadingMore = false,
                    error = ErrorMessages.describe(error),
                    loaded = true
                )
            }
            owner.isFetching = false
        }
    }
}
