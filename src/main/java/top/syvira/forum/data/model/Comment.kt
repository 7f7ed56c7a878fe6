/*
 * Immutable comment record whose body is an ordered list of ContentBlock parts; the quote fields
 * default to null, and editable and deletable default to false.
 */
package top.syvira.forum.data.model

data class Comment(
  val pid: Long,
  val uid: Long,
  val user: String,
  val avatar: String,
  val timeText: String,
  val blocks: List<ContentBlock>,
  val likes: Int,
  val dislikes: Int,
  val subCount: Int,
  val quoteUser: String? = null,
  val quoteText: String? = null,
  val editable: Boolean = false,
  val deletable: Boolean = false
)
