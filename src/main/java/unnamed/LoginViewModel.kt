/*
 * Login state and its view model: login runs ForumActionCoroutine's login body (case 1) against
 * ForumRepository; register writes its outcome the same way, and logout clears the session and
 * the state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class LoginUiState(
    @JvmField val loading: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val success: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val user: String? = null,
) {
    companion object {
        /** Keeps field i where mask bit i is set; the others take loading, error or their default. */
        @JvmStatic fun copyOf(state: LoginUiState, loading: Boolean, error: String?, mask: Int) = LoginUiState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.error else error,
            mask and 4 != 0 && state.success,
            if (mask and 8 != 0) state.message else null,
            if (mask and 16 != 0) state.user else null,
        )
    }
}

class LoginViewModel : ViewModel() {
    val repository = ForumRepository()
    val state = MutableStateFlow(LoginUiState())

    fun login(username: String, password: String) =
        viewModelScope.launchBody(ForumActionCoroutine(this, username, password, null, 1.toByte()))

    fun register(username: String, pass1: String, pass2: String, email: String) = viewModelScope.launch {
        state.update { LoginUiState.copyOf(it, true, null, 28) }
        runCatching { repository.register(username, pass1, pass2, email) }.onSuccess { response ->
            state.value = if (response.success) {
                LoginUiState(false, null, true, response.message, username.trim())
            } else {
                LoginUiState(false, response.message, false, response.message, null)
            }
        }.onFailure { failure -> state.update { LoginUiState.copyOf(it, false, ErrorMessages.describe(failure), 28) } }
    }

    fun logout() = viewModelScope.launch {
        repository.logout()
        state.value = LoginUiState()
    }
}
