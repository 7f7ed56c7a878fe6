/*
 * View model of one forum's thread list: the forum id, the next page to load, and the list state
 * that ThreadPageLoader fills page by page in the sort order kept as keyword ("new" or "btime").
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import top.syvira.forum.data.model.ThreadCard
import top.syvira.forum.data.model.ThreadPreview

data class ThreadListState(
    val threads: List<ThreadCard> = emptyList(),
    val previews: Map<Long, ThreadPreview> = emptyMap(),
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val loadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val loaded: Boolean = false,
    val error: String? = null,
    val keyword: String = "new"
)

class ThreadListOwner(val forumId: Long) : ViewModel() {
    val repository: ForumClient = ForumClientHolder.get()
    val state = MutableStateFlow(ThreadListState())
    var page = 1
    var isFetching = false

    /** Loads page 1 again when [refresh], else the next page while more remain; one load at a time. */
    fun load(refresh: Boolean) {
        if (isFetching || (!refresh && !state.value.hasMore)) return
        isFetching = true
        viewModelScope.launch { ThreadPageLoader(refresh, this@ThreadListOwner)(this) }
    }
}
