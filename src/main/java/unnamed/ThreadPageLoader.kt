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
    private val repo: ThreadListOwner
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = repo.state
        if (refresh) {
            repo.page = 1
            // A first load shows loading, while a reload of already loaded data shows refreshing
            // instead.
            flow.update { it.copy(loading = !it.loaded, refreshing = it.loaded, error = null) }
        } else {
            flow.update { it.copy(loadingMore = true, error = null) }
        }
        val result = runCatching {
            repo.repository.loadForumPage(repo.forumId, repo.page, flow.value.keyword)
        }
        result.onSuccess { page ->
            val combined = if (repo.page == 1) page.items else flow.value.threads + page.items
            // Preview lookup failures fall back to an empty map.
            val previews = runCatching {
                // Only the first six thread ids of the new page get previews; any marked hidden
                // are hidden locally.
                repo.repository.refreshCache(page.items.take(6).map { it.tid }, false)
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
            repo.page++
            repo.isFetching = false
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
            repo.isFetching = false
        }
    }
}
