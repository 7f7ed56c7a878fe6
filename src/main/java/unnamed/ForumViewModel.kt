/*
 * Forum list state and its view model: load fills the groups from ForumClient.getForumList.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import top.syvira.forum.data.model.ForumGroup

data class ForumUiState(
    @JvmField val groups: List<ForumGroup> = emptyList(),
    @JvmField val loading: Boolean = false,
    @JvmField val refreshing: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val message: String? = null,
) {
    companion object {
        /** Keeps field i where mask bit i is set and takes the argument at i otherwise. */
        @JvmStatic fun copyOf(
            state: ForumUiState, groups: List<ForumGroup>?, loading: Boolean, refreshing: Boolean, error: String?,
            message: String?, mask: Int,
        ) = ForumUiState(
            if (mask and 1 != 0) state.groups else groups ?: emptyList(),
            if (mask and 2 != 0) state.loading else loading,
            if (mask and 4 != 0) state.refreshing else refreshing,
            if (mask and 8 != 0) state.error else error,
            if (mask and 16 != 0) state.message else message,
        )
    }
}

class ForumViewModel : ViewModel() {
    val repository: ForumClient = ForumClientHolder.get()
    val state = MutableStateFlow(ForumUiState())

    init {
        load(false)
    }

    /** A refresh keeps the list visible and sets refreshing; a first load shows loading. */
    fun load(refresh: Boolean) = viewModelScope.launch {
        state.update { it.copy(loading = !refresh, refreshing = refresh, error = null) }
        runCatching { repository.getForumList() }.onSuccess { groups ->
            state.update { it.copy(groups = groups, loading = false, refreshing = false) }
        }.onFailure { failure ->
            state.update { it.copy(loading = false, refreshing = false, error = ErrorMessages.describe(failure)) }
        }
    }
}
