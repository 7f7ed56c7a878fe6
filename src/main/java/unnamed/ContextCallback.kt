/*
 * Builds the image loader's memory cache the first time the loader needs it.
 */
package unnamed

import android.content.Context

class ContextCallback(val context: Context, val caseId: Byte) : () -> MemoryCache {
    override fun invoke(): MemoryCache = MemoryCache(100)
}
