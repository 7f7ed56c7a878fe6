/*
 * The reply_state prefs file and the thread ids read from it: locked_tids and replied_tids.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

object ReplyPrefs {
    lateinit var sp: SharedPreferences

    @JvmField val lockedTids = MutableStateFlow<Set<Long>>(emptySet())
    @JvmField val repliedTids = MutableStateFlow<Set<Long>>(emptySet())
}
