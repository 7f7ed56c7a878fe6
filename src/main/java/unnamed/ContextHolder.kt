/*
 * Holds the application context for code that runs outside any screen.
 */
package unnamed

import android.content.Context

object ContextHolder {
    @JvmField var appContext: Context? = null
}
