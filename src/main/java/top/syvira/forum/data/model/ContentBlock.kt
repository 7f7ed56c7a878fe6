/*
 * Comment and post bodies are split into a closed set of block kinds: text carrying link spans,
 * and image, audio or video URLs.
 */
package top.syvira.forum.data.model

sealed interface ContentBlock {
  /**
   * Links defaults to empty, so plain text needs no spans.
   */
  data class Text(val text: String, val links: List<TextLink> = emptyList()) : ContentBlock
  data class Image(val url: String) : ContentBlock
  data class Audio(val url: String) : ContentBlock
  data class Video(val url: String) : ContentBlock
  /**
   * A link span inside a Text block's text, given by start and end offsets plus its url.
   */
  data class TextLink(val start: Int, val end: Int, val url: String)
}
