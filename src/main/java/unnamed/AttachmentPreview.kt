/*
 * An attachment's preview: its name and the text loaded from its address.
 */
package unnamed

data class ApiResult(val name: String, val content: String)
