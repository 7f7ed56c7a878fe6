/*
 * New-thread state and its view model: publish runs ForumActionCoroutine's publish body (case 11)
 * with the form as it stands, through ForumClient.publishThread.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import top.syvira.forum.data.model.UploadedFile

data class PublishUiState(
    @JvmField val title: String = "",
    @JvmField val content: String = "",
    @JvmField val attachments: List<Pair<UploadedFile, String>> = emptyList(),
    @JvmField val hide: Boolean = false,
    @JvmField val gold: Int = 0,
    @JvmField val submitting: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val postId: Long? = null,
) {
    companion object {
        /**
         * Keeps field i where mask bit i is set and takes the argument at i otherwise; the
         * arguments at 0, 1, 2, 6, 9 and 11 belong to no field that a file reads.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun copyOf(
            state: PublishUiState, unused0: Any?, unused1: Any?, unused2: Any?, title: String?, content: String?,
            attachments: List<*>?, unused6: List<*>?, hide: Boolean, gold: Int, unused9: Boolean,
            submitting: Boolean, unused11: Any?, message: String?, postId: Long?, mask: Int,
        ) = PublishUiState(
            if (mask and 8 != 0) state.title else title ?: "",
            if (mask and 16 != 0) state.content else content ?: "",
            if (mask and 32 != 0) state.attachments else attachments as List<Pair<UploadedFile, String>>? ?: emptyList(),
            if (mask and 128 != 0) state.hide else hide,
            if (mask and 256 != 0) state.gold else gold,
            if (mask and 1024 != 0) state.submitting else submitting,
            if (mask and 4096 != 0) state.message else message,
            if (mask and 8192 != 0) state.postId else postId,
        )
    }
}

class PublishViewModel : ViewModel() {
    val repository: ForumClient = ForumClientHolder.get()
    val state = MutableStateFlow(PublishUiState())

    /** Publishes the form in forum categoryId. */
    fun publish(categoryId: Long) =
        viewModelScope.launchBody(ForumActionCoroutine(this, state.value, categoryId, null, 11.toByte()))
}
