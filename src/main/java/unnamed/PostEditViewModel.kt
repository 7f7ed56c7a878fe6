/*
 * Post editor state and its view model: the post's edit data is loaded from ForumClient, the
 * title and content follow the editor's fields, and submit runs ForumActionCoroutine's edit body
 * (case 6).
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import top.syvira.forum.data.model.PostEditData

data class PostEditUiState(
    @JvmField val loading: Boolean = true,
    @JvmField val error: String? = null,
    @JvmField val editData: PostEditData? = null,
    @JvmField val title: String = "",
    @JvmField val forumId: Long = 0L,
    @JvmField val content: String = "",
    @JvmField val hide: Boolean = false,
    @JvmField val gold: Int = 0,
    @JvmField val uploadingImage: Boolean = false,
    @JvmField val submitting: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val success: Boolean = false,
) {
    companion object {
        /**
         * Keeps field i where mask bit i is set and takes the argument at i otherwise; the
         * arguments at 6 and 11 belong to no field that a file reads.
         */
        @JvmStatic fun copyOf(
            state: PostEditUiState, loading: Boolean, error: String?, editData: PostEditData?, title: String?,
            forumId: Long, content: String?, unused6: Any?, hide: Boolean, gold: Int,
            uploadingImage: Boolean, submitting: Boolean, unused11: Any?, message: String?, success: Boolean, mask: Int,
        ) = PostEditUiState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.error else error,
            if (mask and 4 != 0) state.editData else editData,
            if (mask and 8 != 0) state.title else title ?: "",
            if (mask and 16 != 0) state.forumId else forumId,
            if (mask and 32 != 0) state.content else content ?: "",
            if (mask and 128 != 0) state.hide else hide,
            if (mask and 256 != 0) state.gold else gold,
            if (mask and 512 != 0) state.uploadingImage else uploadingImage,
            if (mask and 1024 != 0) state.submitting else submitting,
            if (mask and 4096 != 0) state.message else message,
            if (mask and 8192 != 0) state.success else success,
        )
    }
}

class PostEditViewModel(val pid: Long) : ViewModel() {
    val repository: ForumClient = ForumClientHolder.get()
    val state = MutableStateFlow(PostEditUiState())

    init {
        load()
    }

    /** Loads the post's edit data and fills the editor's fields from it. */
    fun load() = viewModelScope.launch {
        state.update { it.copy(loading = true, error = null) }
        runCatching { repository.getPostEditData(pid) }.onSuccess { data ->
            state.update {
                it.copy(loading = false, editData = data, title = data.title, forumId = data.fid,
                    content = data.contentHtml, hide = data.hide, gold = data.gold)
            }
        }.onFailure { failure -> state.update { it.copy(loading = false, error = ErrorMessages.describe(failure)) } }
    }

    fun updateTitle(title: String) = state.update { it.copy(title = title) }

    fun updateContent(content: String) = state.update { it.copy(content = content) }

    /** Copies the picture at uri, uploads it and appends it to the content as an img tag. */
    fun uploadImage(context: Context, uri: Uri) =
        viewModelScope.launchBody(ImageUploadCoroutine(this, context, uri, null, 0.toByte()))

    fun submit() = state.value.editData?.let { data ->
        viewModelScope.launchBody(ForumActionCoroutine(this, state.value, data, null, 6.toByte()))
    }
}
