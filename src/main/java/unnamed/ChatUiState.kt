/*
 * State of the chat list and of one conversation: the conversations, loading and refreshing
 * flags, an error text, a send flag, the unread total and the conversation's messages.
 */
package unnamed

import top.syvira.forum.data.model.ChatMessage
import top.syvira.forum.data.model.ChatSummary

data class ChatUiState(
    val chats: List<ChatSummary>,
    val loading: Boolean,
    val refreshing: Boolean,
    val error: String?,
    val sending: Boolean,
    val unread: Int,
    val messages: List<ChatMessage> = emptyList()
)
