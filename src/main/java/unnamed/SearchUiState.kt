/*
 * State of the latest-threads list with its keyword search: the loaded cards and their previews,
 * the paging flags and sort order, and the search keyword, results and error.
 */
package unnamed

import top.syvira.forum.data.model.ThreadCard
import top.syvira.forum.data.model.ThreadPreview

data class SearchUiState(
    val items: List<ThreadCard>,
    val threads: Map<Long, ThreadPreview>,
    val loading: Boolean,
    val hasMore: Boolean,
    val refreshing: Boolean,
    val error: String?,
    val loadPending: Boolean,
    val order: String,
    val loadingMore: Boolean,
    val searchActive: Boolean,
    val keyword: String,
    val searchResults: List<ThreadCard>?,
    val searchLoading: Boolean,
    val searchError: String?
)
