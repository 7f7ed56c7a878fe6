/*
 * The one ForumClient of the process, so its thread preview cache is shared by every screen.
 */
package unnamed

object ForumClientHolder {
    private val client = ForumClient()

    fun get(): ForumClient = client
}
