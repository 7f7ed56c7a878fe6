/*
 * Immutable record of one attachment: file id, name, size text, gold and visibility flag.
 */
package top.syvira.forum.data.model

data class Attachment(
  val fileId: Long,
  val name: String,
  val sizeText: String,
  val gold: Int,
  val visible: Boolean
)
