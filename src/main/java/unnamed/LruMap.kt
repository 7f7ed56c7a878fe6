/*
 * A LinkedHashMap that drops its eldest entry once it holds more than maxSize entries; with
 * accessOrder set, the eldest is the least recently used.
 */
package unnamed

class LruMap<K, V>(private val maxSize: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<K, V>(maxSize, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?) = size > maxSize
}
