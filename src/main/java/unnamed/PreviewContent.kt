/*
 * Loads the text of a plain-text attachment for its in-place preview.
 */
package unnamed

object PreviewContent {
    suspend fun load(url: String): String = ForumApiClient.INSTANCE.requestText(url)
}
