package unnamed

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.syvira.forum.ForumApp

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun onCreateReadsPrefsIntoSessionAndStartsClient() {
        val app = RuntimeEnvironment.getApplication() as ForumApp
        app.getSharedPreferences("forum_app_prefs", 0).edit()
            .putInt("dark_mode", 2).putInt("color_theme", 3).putString("login_user", "alice").commit()
        app.getSharedPreferences("reply_state", 0).edit()
            .putStringSet("locked_tids", setOf("12", "abc")).commit()
        app.onCreate()
        assertEquals(2, AppSession.darkMode.value)
        assertEquals(3, AppSession.colorTheme.value)
        assertEquals("alice", AppSession.loginUser.value)
        assertEquals(setOf(12L), ReplyPrefs.lockedTids.value)
        assertEquals(emptySet<Long>(), ReplyPrefs.repliedTids.value)
        assertNotNull(ForumApiClient.api)
    }
}
