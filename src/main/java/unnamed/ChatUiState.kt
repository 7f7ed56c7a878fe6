/*
 * State of the chat list: the conversations, loading and refreshing flags, an error text, a send
 * flag and the unread total.
 */
package unnamed

import top.syvira.forum.data.model.ChatSummary

data class ChatUiState(
    val chats: List<ChatSummary>,
    val loading: Boolean,
    val refreshing: Boolean,
    val error: String?,
    val sending: Boolean,
    val unread: Int
)
