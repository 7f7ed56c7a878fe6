/*
 * An attachment uploaded for a new thread: its server id, price in gold, note and hidden flag.
 */
package top.syvira.forum.data.model

data class UploadedFile(
  val id: Long,
  val gold: Int,
  val hint: String,
  val hide: Boolean
)
