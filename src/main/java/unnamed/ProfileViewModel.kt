/*
 * View model of a profile screen: the user's id, the ProfileUiState, and the paged thread lists
 * (the user's threads, replies and collections) that ThreadListLoader fills.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import top.syvira.forum.data.model.UserProfile

class ProfileViewModel(val profileId: String) : ViewModel() {
    val repository = ForumRepository()
    val state = MutableStateFlow(
        ProfileUiState(null, true, null, emptyList<Any>(), emptyMap<Long, Any>(), false, "", 1, true, null, false, emptyMap<Any, Any>(), false)
    )

    init {
        refresh(profileId)
    }

    fun previewStore(): ForumClient = ForumClientHolder.get()

    /** Loads the profile of userId into the state. */
    fun refresh(userId: String) = viewModelScope.launch {
        state.update { it.copy(loading = true, error = null) }
        runCatching { repository.getUserProfile(userId) }.onSuccess { profile ->
            state.update { it.copy(profile = profile, loading = false) }
        }.onFailure { failure -> state.update { it.copy(loading = false, error = ErrorMessages.describe(failure)) } }
    }

    /** Copies the picture at uri and uploads it as the avatar, then reloads the profile. */
    fun uploadAvatar(context: Context, uri: Uri) =
        viewModelScope.launchBody(ImageUploadCoroutine(this, context, uri, null, 1.toByte()))

    /** Loads [page] of the list of [type] ("thread", "post", else collections) under [title]; page 1 starts it afresh. */
    fun loadList(type: String, title: String, page: Int) = viewModelScope.launch {
        ThreadListLoader(this@ProfileViewModel, page == 1, title, page, type, profileId).refresh(this)
    }
}

/** Named copy for Kotlin callers, as the data class's own copy would give. */
fun ProfileUiState.copy(
    profile: UserProfile? = this.profile,
    loading: Boolean = this.loading,
    error: String? = this.error,
    list: List<*> = this.list,
    previews: Map<*, *> = this.previews,
    listLoading: Boolean = this.listLoading,
    listTitle: String? = this.listTitle,
    page: Int = this.page,
    hasMore: Boolean = this.hasMore,
    toast: String? = this.toast,
    saving: Boolean = this.saving,
    liveCounts: Map<*, *> = this.liveCounts,
    countsLoading: Boolean = this.countsLoading
) = ProfileUiState(profile, loading, error, list, previews, listLoading, listTitle, page, hasMore, toast, saving, liveCounts, countsLoading)
