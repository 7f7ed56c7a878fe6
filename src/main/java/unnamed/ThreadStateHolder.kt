/*
 * View model of one thread screen: the thread id, the shared ForumClient and the screen's
 * ThreadUiState, which it fills with the thread's detail page by page and with the replies under
 * a comment.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import top.syvira.forum.data.model.ThreadDetail

class ThreadStateHolder(val threadId: Long) : ViewModel() {
    val repository: ForumClient = ForumClientHolder.get()
    @JvmField val state = MutableStateFlow(
        ThreadUiState(null, true, false, null, 1, null, emptyMap<Long, Any>(), null, false, false, false, null, false, null)
    )

    init {
        load(1)
    }

    /** Loads [page] of the thread in the state's order; with a detail already shown it refreshes instead. */
    fun load(page: Int) = viewModelScope.launch {
        state.update { it.copy(loading = it.detail == null, refreshing = it.detail != null, error = null) }
        runCatching { repository.getThreadDetail(threadId, page, state.value.order) }.onSuccess { detail ->
            state.update { it.copy(detail = detail, page = page, loading = false, refreshing = false) }
        }.onFailure { failure ->
            state.update { it.copy(loading = false, refreshing = false, error = ErrorMessages.describe(failure)) }
        }
    }

    /** Loads the first page of the replies under comment pid, unless it has none or they are loaded. */
    fun showSubComments(count: Int, pid: Long) {
        if (count <= 0 || state.value.subComments.containsKey(pid)) return
        viewModelScope.launch {
            state.update { it.copy(loadingSub = pid) }
            runCatching { repository.getSubComments(pid, 1) }.onSuccess { replies ->
                state.update { it.copy(subComments = it.subComments + (pid to replies), loadingSub = null) }
            }.onFailure { failure ->
                state.update { it.copy(loadingSub = null, toast = ErrorMessages.describe(failure)) }
            }
        }
    }
}

/** Named copy for Kotlin callers, as the data class's own copy would give. */
fun ThreadUiState.copy(
    detail: ThreadDetail? = this.detail,
    loading: Boolean = this.loading,
    refreshing: Boolean = this.refreshing,
    error: String? = this.error,
    page: Int = this.page,
    order: String? = this.order,
    subComments: Map<*, *> = this.subComments,
    loadingSub: Long? = this.loadingSub,
    sending: Boolean = this.sending,
    votingThread: Boolean = this.votingThread,
    starring: Boolean = this.starring,
    votingPid: Long? = this.votingPid,
    deleting: Boolean = this.deleting,
    toast: String? = this.toast
) = ThreadUiState(detail, loading, refreshing, error, page, order, subComments, loadingSub, sending, votingThread, starring, votingPid, deleting, toast)
