/*
 * Scans the control words one 64-bit group at a time, with one byte per slot. A byte below 128
 * marks an occupied slot at index group * 8 + position. That index reads the array picked by kind,
 * or both the key and value arrays for kind 0.
 */
// ScatterMap and ScatterSet keep their slot arrays internal (published for inline use); this walks them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.MutableScatterMap
import java.util.AbstractMap

/**
 * Yields the occupied slots of a hash table to a sequence scope: key/value entries (kind 0),
 * keys (kind 1) or values (kind 3) of a map, or the elements of a set (kind 2).
 */
class HashTableSequence(private val kind: Int, private val source: Any) {

    suspend fun yieldAll(scope: ElementSink) {
        val controlWords: LongArray
        val table: Array<Any?>?
        when (kind) {
            0 -> {
                controlWords = (source as ScatterMapView).map.metadata
                table = null
            }
            1 -> {
                val map = (source as ScatterMapView).map
                table = map.keys
                controlWords = map.metadata
            }
            2 -> {
                val set = (source as ScatterSetView).set
                table = set.elements
                controlWords = set.metadata
            }
            else -> {
                val map = (source as ScatterMapValues).map as MutableScatterMap<*, *>
                table = map.values
                controlWords = map.metadata
            }
        }
        // The final control word is never scanned: with three words, only groups 0 and 1 are read.
        val lastIndex = controlWords.size - 2

        for (i in 0..lastIndex) {
            var slot = controlWords[i]
            // Groups whose slots are all empty or deleted are skipped.
            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                val base = i shl 3
                // The last group covers seven slots, every other group eight.
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    // The lowest byte belongs to the current slot. The shift after this check
                    // moves the next slot's byte into place.
                    if ((slot and 255L) < 128L) {
                        val x = base + j
                        if (kind == 0) {
                            val map = (source as ScatterMapView).map
                            // An entry pairs the key and the value stored at the same slot index.
                            scope.put(AbstractMap.SimpleImmutableEntry<Any?, Any?>(map.keys[x], map.values[x]))
                        } else {
                            scope.put(table!![x])
                        }
                    }
                    slot = slot shr 8
                }
                if (slotCount != 8) return
            }
        }
    }
}
