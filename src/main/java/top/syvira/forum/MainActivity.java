/*
 * Main screen: it sets the system bar styling and then hosts the composed UI. It builds status and
 * navigation bar styles and picks, then caches, a WindowStyler for the running API level. It makes
 * sure a hidden marker view tagged with that styler sits on the decor view, and applies the
 * styling before calling super.onCreate. After initializing ForumApiClient it takes a cached
 * content lambda. It then either updates the existing ComposeRootView inside android.R.id.content
 * or creates a new one, tagging the decor view with lifecycle, view-model-store and saved-state
 * owners before setContentView.
 */
package top.syvira.forum;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.BarStyle;
import unnamed.BaseComponentActivity;
import unnamed.ComposeRootView;
import unnamed.ComposeUtils;
import unnamed.ContentLayout;
import unnamed.ForumApiClient;
import unnamed.LifecycleLookup;
import unnamed.SavedStateLookup;
import unnamed.ScreenCallback;
import unnamed.StyleCallback;
import unnamed.SystemBarsApplier;
import unnamed.SystemBarsView;
import unnamed.UiUtils;
import unnamed.ViewModelStoreLookup;
import unnamed.WindowStyler;
import unnamed.WindowStylerApi28;
import unnamed.WindowStylerApi29;
import unnamed.WindowStylerApi30;
import unnamed.WindowStylerApi35;

public final class MainActivity extends BaseComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        StyleCallback statusDarkModeCheck = new StyleCallback((byte) 28);
        final BarStyle statusBarStyle = new BarStyle(0, 0, statusDarkModeCheck);
        StyleCallback navigationDarkModeCheck = new StyleCallback((byte) 28);
        final BarStyle navigationBarStyle = new BarStyle(-419430401, -2145707237, navigationDarkModeCheck);
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        // The styler is chosen once per process and cached in UiUtils.windowStyler. The checks run
        // from highest API down, so the first match wins; API 31, for example, gets
        // WindowStylerApi30.
        WindowStyler windowStyler = UiUtils.windowStyler;
        if (windowStyler == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                windowStyler = new WindowStylerApi35();
            } else if (sdk >= 30) {
                windowStyler = new WindowStylerApi30();
            } else if (sdk >= 29) {
                windowStyler = new WindowStylerApi29();
            } else if (sdk >= 28) {
                windowStyler = new WindowStylerApi28();
            } else {
                windowStyler = new WindowStyler();
            }
            UiUtils.windowStyler = windowStyler;
        }
        final SystemBarsApplier systemBarsApplier = new SystemBarsApplier(windowStyler, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup viewGroup = (ViewGroup) decorView;
        // Looks through the decor view's children for one tagged with a WindowStyler. A new
        // SystemBarsView is added only when none is found, so running this again on the same decor
        // adds at most one marker.
        int index = 0;
        while (true) {
            if (index >= viewGroup.getChildCount()) {
                Context context = viewGroup.getContext();
                View markerView = new SystemBarsView(systemBarsApplier, context);
                markerView.setTag(windowStyler);
                // Together with setWillNotDraw the marker takes no space and draws nothing.
                markerView.setVisibility(View.GONE);
                markerView.setWillNotDraw(true);
                viewGroup.addView(markerView);
                break;
            }
            int nextIndex = index + 1;
            View child = viewGroup.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (!(child.getTag() instanceof WindowStyler)) {
                index = nextIndex;
            } else {
                break;
            }
        }
        // Applies the bar styles at once, before super.onCreate and before any content is set.
        systemBarsApplier.run();
        Window window = getWindow();
        window.getClass();
        windowStyler.applyTo(window);
        super.onCreate(bundle);
        ForumApiClient.init();
        ComposableLambda content = ComposeUtils.mainContent;
        // The content lambda is built on first use and reused for every later onCreate.
        if (content == null) {
            ScreenCallback screenCallback = new ScreenCallback((byte) 13);
            content = new ComposableLambdaImpl(44581258, false, screenCallback);
            ComposeUtils.mainContent = content;
        }
        View contentChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeRootView rootView = contentChild instanceof ComposeRootView ? (ComposeRootView) contentChild : null;
        // Reusing an existing root view returns early, which skips both the owner tagging and
        // setContentView.
        if (rootView != null) {
            rootView.setParentCompositionContext(null);
            rootView.setContent(content);
            return;
        }
        ComposeRootView newRootView = new ComposeRootView(this);
        newRootView.setParentCompositionContext(null);
        newRootView.setContent(content);
        View decorView2 = getWindow().getDecorView();
        // Each owner tag is set only when the lookup finds no owner, so an owner that already
        // exists is not replaced.
        if (LifecycleLookup.findLifecycleOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelStoreLookup.findViewModelStoreOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateLookup.findSavedStateOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(newRootView, ContentLayout.DEFAULT_PARAMS);
    }
}
