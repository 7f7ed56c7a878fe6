/*
 * The tids of the threads whose previews the server marks hidden, as the list loaders find them.
 */
package unnamed

object HiddenIds {
    private val ids = LinkedHashSet<Long>()

    fun add(tid: Long) = synchronized(ids) { ids.add(tid) }
}
