/*
 * Immutable chat message record: id, mine flag, content and time kept as text.
 */
package top.syvira.forum.data.model

data class ChatMessage(
  val id: Long,
  val mine: Boolean,
  val content: String,
  val timeText: String
)
