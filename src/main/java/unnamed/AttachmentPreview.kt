/*
 * An attachment's preview: its name and the text loaded from its address.
 */
package unnamed

data class AttachmentPreview(val name: String, val content: String)
