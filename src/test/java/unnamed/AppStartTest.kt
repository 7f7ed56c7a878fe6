/*
 * Checks the app's start-up under Robolectric. ForumApp.onCreate must copy saved preferences into
 * AppSession and ReplyPrefs and build the API client. MainActivity must tag its window with its
 * owners and style the system bars for day and night. It must also keep a single bar-styling
 * marker view and one root view when onCreate runs again.
 */
package unnamed

import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.syvira.forum.ForumApp
import top.syvira.forum.MainActivity
import top.syvira.forum.R

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun onCreateReadsPrefsIntoSessionAndStartsClient() {
        val app = RuntimeEnvironment.getApplication() as ForumApp
        app.getSharedPreferences("forum_app_prefs", 0).edit()
            .putInt("dark_mode", 2).putInt("color_theme", 3).putString("login_user", "alice").commit()
        // "abc" is not a number, so only 12 should reach lockedTids; replied_tids is never
        // written, so repliedTids must come out empty.
        app.getSharedPreferences("reply_state", 0).edit()
            .putStringSet("locked_tids", setOf("12", "abc")).commit()
        // onCreate is called by hand after the commits so that this run reads the values just
        // written.
        app.onCreate()
        assertEquals(2, AppSession.darkMode.value)
        assertEquals(3, AppSession.colorTheme.value)
        assertEquals("alice", AppSession.loginUser.value)
        assertEquals(setOf(12L), ReplyPrefs.lockedTids.value)
        assertEquals(emptySet<Long>(), ReplyPrefs.repliedTids.value)
        assertNotNull(ForumApiClient.api)
    }

    @Test
    fun mainActivityStylesTheBarsAndHostsItsContentOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val decor = activity.window.decorView as ViewGroup
        // Marker views are the decor children whose tag is a WindowStyler; counting them shows
        // whether a later onCreate added a second one.
        fun markers() = (0 until decor.childCount).map { decor.getChildAt(it) }.filter { it.tag is WindowStyler }
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeRootView
        assertSame(ComposeUtils.mainContent, root.content)
        assertEquals(1, markers().size)
        assertSame(activity, decor.getTag(R.id.view_tree_lifecycle_owner))
        // This tag is what SavedStateLookup.findSavedStateOwner reaches when it walks up from any
        // view in the window.
        assertSame(activity, decor.getTag(R.id.view_tree_saved_state_registry_owner))
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, activity.window.attributes.layoutInDisplayCutoutMode)
        // In the default day configuration both the status bar and the navigation bar use the
        // light appearance, which gives them dark icons.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
            activity.window.insetsController!!.systemBarsAppearance)
        // In night mode the marker shades the bars' icons light: no light-bar appearance is left.
        RuntimeEnvironment.setQualifiers("+night")
        markers().single().dispatchConfigurationChanged(activity.resources.configuration)
        assertEquals(0, activity.window.insetsController!!.systemBarsAppearance)
        // A second onCreate on the same window keeps its one marker and reuses the root view.
        activity.onCreate(null)
        assertEquals(1, markers().size)
        assertSame(root, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertNotNull(ForumApiClient.api)
    }
}
