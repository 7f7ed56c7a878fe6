/*
 * Process-wide session state: the application context, the forum_app_prefs file, the theme and
 * login-user flows that ForumApp seeds, and the logged-in uid that the cookie jar stores as
 * login_uid.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

object AppSession {
    lateinit var appContext: Context
    lateinit var sp: SharedPreferences

    @JvmField val darkMode = MutableStateFlow(0)
    @JvmField val colorTheme = MutableStateFlow(0)
    @JvmField val loginUser = MutableStateFlow<String?>(null)

    /** The logged-in uid as text, or null when nobody is logged in. */
    val currentUserId: String?
        get() = sp.getLong("login_uid", 0L).takeIf { it > 0L }?.toString()

    fun save(uid: Long, username: String?) {
        sp.edit().putLong("login_uid", uid).putString("login_user", username).apply()
        loginUser.value = username
    }

    fun setToken(token: String) {
        sp.edit().putString("token", token).apply()
    }
}
