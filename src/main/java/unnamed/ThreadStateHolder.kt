/*
 * View model of one thread screen: the thread id, the shared ForumClient and the screen's
 * ThreadUiState.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import top.syvira.forum.data.model.ThreadDetail

class ThreadStateHolder(val threadId: Long) : ViewModel() {
    val repository: ForumClient = ForumClientHolder.get()
    val state = MutableStateFlow(
        ThreadUiState(null, true, false, null, 1, null, emptyMap<Long, Any>(), null, false, false, false, null, false, null)
    )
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
