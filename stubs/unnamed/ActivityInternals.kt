/*
 * Stand-in for the activity, edge-to-edge and Compose view pieces that MainActivity calls: the
 * AndroidX activity library and Compose UI for Android can't be had here. The activity base keeps
 * a real lifecycle and view-model store; the bar styles set the window's layout, bar colours,
 * icon shades and cutout mode; ComposeRootView holds the content it is given and composes
 * nothing; the lookups walk a view's parents for the owner tags.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import top.syvira.forum.R

/** An activity that is the lifecycle, view-model-store and saved-state owner of its views. */
open class BaseComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    private val registry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = registry
    override val viewModelStore = ViewModelStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() { super.onStart(); registry.handleLifecycleEvent(Lifecycle.Event.ON_START) }
    override fun onResume() { super.onResume(); registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
    override fun onPause() { registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE); super.onPause() }
    override fun onStop() { registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP); super.onStop() }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}

/** The saved-state registry owner that SavedStateLookup finds under its view tag. */
interface SavedStateRegistryOwner

object ViewTreeParents {
    /** The parent that a view-tree lookup goes on to. */
    @JvmStatic fun parentOf(view: View): ViewParent? = view.parent
}

private inline fun <reified T> findTagged(start: View, tagId: Int): T? {
    var view: View? = start
    while (view != null) {
        val owner = view.getTag(tagId)
        if (owner is T) return owner
        view = ViewTreeParents.parentOf(view) as? View
    }
    return null
}

object LifecycleLookup {
    @JvmStatic fun findLifecycleOwner(view: View): LifecycleOwner? = findTagged(view, R.id.view_tree_lifecycle_owner)
}

object ViewModelStoreLookup {
    @JvmStatic fun findViewModelStoreOwner(view: View): ViewModelStoreOwner? =
        findTagged(view, R.id.view_tree_view_model_store_owner)
}

/** Kind 28, the only kind built: a bar style's dark-mode check, true in night mode. */
class StyleCallback(kind: Byte) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/** A system bar's scrim colour in light and in dark mode, and the check that picks between them. */
class BarStyle(val lightScrim: Int, val darkScrim: Int, val detectDarkMode: (Resources) -> Boolean) {
    fun scrim(dark: Boolean): Int = if (dark) darkScrim else lightScrim
}

/** Lays the window out behind the system bars; each subclass is for a higher API level. */
open class WindowStyler {
    open fun setUp(status: BarStyle, navigation: BarStyle, window: Window, view: View, statusDark: Boolean, navigationDark: Boolean) {
        layOut(window, view, statusDark, navigationDark)
        @Suppress("DEPRECATION")
        window.statusBarColor = status.scrim(statusDark)
        @Suppress("DEPRECATION")
        window.navigationBarColor = navigation.scrim(navigationDark)
    }

    /** Lays the content out behind both bars and shades the status bar's icons dark unless in dark mode. */
    @Suppress("DEPRECATION")
    protected open fun layOut(window: Window, view: View, statusDark: Boolean, navigationDark: Boolean) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or (if (statusDark) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    open fun applyTo(window: Window) {}

    protected fun setCutoutMode(window: Window, mode: Int) {
        val attributes = window.attributes
        attributes.layoutInDisplayCutoutMode = mode
        window.attributes = attributes
    }
}

open class WindowStylerApi28 : WindowStyler() {
    override fun applyTo(window: Window) = setCutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
}

/** From API 29 the system draws no contrast scrim of its own behind the status bar. */
open class WindowStylerApi29 : WindowStylerApi28() {
    override fun setUp(status: BarStyle, navigation: BarStyle, window: Window, view: View, statusDark: Boolean, navigationDark: Boolean) {
        super.setUp(status, navigation, window, view, statusDark, navigationDark)
        window.isStatusBarContrastEnforced = false
    }
}

/** From API 30 the window's insets controller sets the layout and the bars' icon shades. */
open class WindowStylerApi30 : WindowStylerApi29() {
    override fun layOut(window: Window, view: View, statusDark: Boolean, navigationDark: Boolean) {
        window.setDecorFitsSystemWindows(false)
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        window.insetsController?.setSystemBarsAppearance(
            (if (statusDark) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) or
                (if (navigationDark) 0 else WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS), light)
    }

    override fun applyTo(window: Window) = setCutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS)
}

/** From API 35 the window is always edge to edge and ignores the bar colours. */
class WindowStylerApi35 : WindowStylerApi30()

/** Applies both bar styles to the activity's window for the current dark mode. */
class SystemBarsApplier(
    private val styler: WindowStyler, private val status: BarStyle, private val navigation: BarStyle,
    private val activity: Activity, private val view: View,
) : Runnable {
    override fun run() {
        val resources = view.resources
        styler.setUp(status, navigation, activity.window, view, status.detectDarkMode(resources), navigation.detectDarkMode(resources))
    }
}

/** The hidden marker on the decor view; it applies the bar styles again when the configuration changes. */
class SystemBarsView(private val applier: Runnable, context: Context) : View(context) {
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applier.run()
    }
}

object UiUtils {
    /** The styler for the running API level, chosen once per process. */
    @JvmField var windowStyler: WindowStyler? = null
}

object ComposeUtils {
    /** MainActivity's content lambda, built on the first onCreate. */
    @JvmField var mainContent: ComposableLambda? = null
}

object ContentLayout {
    @JvmField val DEFAULT_PARAMS = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** The view that hosts the composed UI: it keeps its content and parent composition context. */
class ComposeRootView(context: Context) : FrameLayout(context) {
    var parentCompositionContext: CompositionContext? = null
    var content: ComposableLambda? = null
}
