/*
 * View model of one conversation: load reads the history with uid, send posts a message and
 * reads the history again.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatController(val uid: Long) : ViewModel() {
    val repository = ForumRepository()
    val state = MutableStateFlow(ChatUiState(emptyList(), true, false, null, false, 0))

    init {
        load()
    }

    fun load() = viewModelScope.launch {
        state.update { it.copy(loading = it.messages.isEmpty(), error = null) }
        runCatching { repository.getChatHistory(uid) }.onSuccess { messages ->
            state.update { it.copy(messages = messages, loading = false) }
        }.onFailure { failure -> state.update { it.copy(loading = false, error = ErrorMessages.describe(failure)) } }
    }

    /** A refused message leaves the server's reason in error. */
    fun send(content: String) = viewModelScope.launch {
        state.update { it.copy(sending = true, error = null) }
        val response = runCatching { repository.sendChatMessage(uid, content) }
        state.update { it.copy(sending = false) }
        response.onSuccess { if (it.success) load() else state.update { s -> s.copy(error = it.message) } }
            .onFailure { failure -> state.update { it.copy(error = ErrorMessages.describe(failure)) } }
    }
}
