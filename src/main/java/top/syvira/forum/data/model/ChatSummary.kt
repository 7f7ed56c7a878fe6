/*
 * Immutable chat summary for one uid: name, avatar, last message, unread count, online and system
 * flags.
 */
package top.syvira.forum.data.model

data class ChatSummary(
  val uid: Long,
  val name: String,
  val avatar: String,
  val lastMessage: String,
  val unread: Int,
  val online: Boolean,
  val isSystem: Boolean
)
