/*
 * Keeps the latest window insets of a compose view in snapshot state, together with per-type
 * states for the running insets animation and its start and end insets. Attaching registers this
 * object on the view's parent as both the insets listener and the animation callback, and
 * detaching removes both. onApplyWindowInsets publishes insets at once when nothing is animating
 * and holds them in pendingInsets between onPrepare and onStart. onStart uses the held insets as
 * the animation target, onProgress republishes the animation objects and the interpolated insets,
 * and onEnd clears them. animatingTypes, animationRunning and pendingInsets are shared by these
 * callbacks and by run, which the handler posts to the view on API level 30. After each state
 * write the global snapshot is advanced when it has pending changes, so readers see the new
 * values.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public final class InsetsAnimationHandler extends InsetsAnimationCallback implements Runnable, InsetsDispatcher, View.OnAttachStateChangeListener {

    /**
     * Bitmask of inset types whose animation was accepted in onStart and has not ended. onStart
     * ORs bits in, onEnd clears the bits of the ended mask, and run resets it to 0. While it is
     * non-zero, onApplyWindowInsets leaves publishing to onProgress.
     */
    public int animatingTypes;
    /**
     * Set by onPrepare and cleared by onStart, onEnd or run. While it is true, incoming insets are
     * only held in pendingInsets.
     */
    public boolean animationRunning;
    /**
     * Latest insets received while an animation was prepared. onStart takes them as the end value
     * and run publishes them if onStart never arrives.
     */
    public WindowInsetsCompat pendingInsets;
    public final AndroidComposeView owner;
    /**
     * Holds the last published WindowInsetsCompat and stays null until updateInsets first accepts
     * one.
     */
    public final MutableState insetsState;
    /**
     * Per type-mask state holding the InsetsPair of start and end insets for the animation of that
     * mask.
     */
    public final IntObjectMap offsetStates;
    /**
     * Per type-mask state holding the WindowInsetsAnimationCompat currently running for that mask.
     */
    public final IntObjectMap valueStates;
    /**
     * Type masks checked, in this order, by the empty-insets test in updateInsets.
     */
    public static final Integer[] typeMasks = {8, 64, 4, 1, 128, 16, 2, 32};

    public InsetsAnimationHandler(AndroidComposeView androidComposeViewPassed) {
        super(1);
        owner = androidComposeViewPassed;
        insetsState = StateKt.mutableStateOf(null);
        valueStates = new IntObjectMap(8);
        offsetStates = new IntObjectMap(8);
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat windowInsetsAnimationCompatPassed) {
        boolean pendingChanges = false;
        animationRunning = false;
        // Only the ended animation's bits are cleared. For example, animatingTypes 9 (8 | 1) with
        // an ending mask of 8 leaves 1, and the other animation keeps its states.
        int animTypes = windowInsetsAnimationCompatPassed.impl.getTypeMask();
        getValueState(animTypes).setValue(null);
        getOffsetState(animTypes).setValue(null);
        animatingTypes &= ~animTypes;
        pendingInsets = null;
        // The modified set is read under the snapshot lock. advanceGlobalSnapshot is called only
        // when the set is non-empty, so state written outside a snapshot reaches observers without
        // an empty advance.
        synchronized (SnapshotManager.lock) {
            SnapshotApplyResult result = SnapshotManager.globalSnapshot.modified;
            if (result != null && result.isNotEmpty()) {
                pendingChanges = true;
            }
        }
        if (pendingChanges) {
            SnapshotManager.advanceGlobalSnapshot();
        }
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat windowInsetsAnimationCompat) {
        animationRunning = true;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        if (animationRunning) {
            pendingInsets = windowInsetsCompat;

            // On every API level except 30 the insets stay held for onStart. On 30 the handler
            // also posts itself, and run publishes them only if onStart has not cleared
            // animationRunning by then.
            if (Build.VERSION.SDK_INT != 30) {
                return windowInsetsCompat;
            }

            view.post(this);
        } else if (animatingTypes == 0) {
            updateInsets(windowInsetsCompat);
        }
        return windowInsetsCompat;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List list) {
        // Only animations whose types were accepted in onStart get their value state updated. The
        // insets passed in are published whatever the list contains.
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            Object object = list.get(i);
            int animTypes = ((WindowInsetsAnimationCompat) object).impl.getTypeMask();
            if ((animatingTypes & animTypes) != 0) {
                getValueState(animTypes).setValue((WindowInsetsAnimationCompat) object);
            }
        }
        updateInsets(windowInsetsCompat);
        return windowInsetsCompat;
    }

    @Override
    public final AnimationBounds onStart(WindowInsetsAnimationCompat windowInsetsAnimationCompat, AnimationBounds animationBounds) {
        WindowInsetsCompat windowInsetsCompat = pendingInsets;
        boolean pendingChanges = false;
        animationRunning = false;
        pendingInsets = null;

        // A zero-duration animation, or one that starts without held insets, is left untracked, so
        // its types stay out of animatingTypes and onApplyWindowInsets keeps publishing directly.
        if (windowInsetsAnimationCompat.impl.getDurationMillis() == 0L || windowInsetsCompat == null) {
            return animationBounds;
        }

        int animTypes = windowInsetsAnimationCompat.impl.getTypeMask();
        WindowInsetsCompat currentInsets = getCurrentInsets();
        Insets currentAnimTypesInsets = null;

        if (currentInsets != null) {
            currentAnimTypesInsets = currentInsets.impl.getInsets(animTypes);
        }

        Insets windowInsetsAnimTypesInsets = windowInsetsCompat.impl.getInsets(animTypes);
        // The animation is also left untracked when its types' insets would not change, or when no
        // insets have been published yet (currentInsets null gives a null start value).
        if (Intrinsics.areEqual(windowInsetsAnimTypesInsets, currentAnimTypesInsets) || currentAnimTypesInsets == null) {
            return animationBounds;
        }

        // From here the animation is tracked: its mask joins animatingTypes and the states receive
        // the animation object and the pair of current and target insets, in that order.
        animatingTypes |= animTypes;
        getValueState(animTypes).setValue(windowInsetsAnimationCompat);
        getOffsetState(animTypes).setValue(new InsetsPair(currentAnimTypesInsets, windowInsetsAnimTypesInsets));

        synchronized (SnapshotManager.lock) {
            SnapshotApplyResult result = SnapshotManager.globalSnapshot.modified;
            if (result != null && result.isNotEmpty()) {
                pendingChanges = true;
            }
        }
        if (pendingChanges) {
            SnapshotManager.advanceGlobalSnapshot();
        }

        return animationBounds;
    }

    public final WindowInsetsCompat getCurrentInsets() {
        return (WindowInsetsCompat) insetsState.getValue();
    }

    /**
     * Creates a null-valued state for the mask on first request and caches it, so writers and
     * composable readers share one instance per mask. Keys are whole masks, so a combined mask
     * such as 9 gets its own state, separate from those of masks 8 and 1.
     */
    public final ValueState getValueState(int i) {
        IntObjectMap obj = valueStates;
        ValueState valueState = (ValueState) obj.get(i);
        if (valueState == null) {
            valueState = StateKt.mutableStateOf(null);
            obj.put(i, valueState);
        }
        return valueState;
    }

    /**
     * Same lazy per-mask caching as getValueState, but over offsetStates.
     */
    public final ValueState getOffsetState(int i) {
        IntObjectMap obj = offsetStates;
        ValueState valueState = (ValueState) obj.get(i);
        if (valueState == null) {
            valueState = StateKt.mutableStateOf(null);
            obj.put(i, valueState);
        }
        return valueState;
    }

    public final void updateInsets(WindowInsetsCompat windowInsetsCompat) {
        owner.get_uiMediaScope$androidx_compose_ui_ui();
        WindowInsetsCompat currentInsets = getCurrentInsets();
        boolean pendingChanges = false;

        // Before any insets are stored, an update where every type is still empty is skipped
        checkEmpty:
        if (currentInsets == null) {
            // Mask 8 is read with getInsets and every other mask ignoring visibility. The first
            // non-NONE value breaks out and publishes.
            for (Integer windowInsetTypeInt : typeMasks) {
                int windowInsetTypeIntPrimitive = windowInsetTypeInt.intValue();
                Insets newInsetsForType = windowInsetTypeIntPrimitive == 8
                        ? windowInsetsCompat.impl.getInsets(windowInsetTypeIntPrimitive)
                        : windowInsetsCompat.impl.getInsetsIgnoringVisibility(windowInsetTypeIntPrimitive);

                if (!Intrinsics.areEqual(newInsetsForType, Insets.NONE)) {
                    break checkEmpty;
                }
            }
            DisplayCutoutCompat displayCutoutCompat = windowInsetsCompat.impl.getDisplayCutout();

            // With all types empty, the update is still published when a cutout exists that has
            // waterfall insets or bounding rects. Below API 28 the bounding rects count as an
            // empty list.
            if (displayCutoutCompat == null
                    || displayCutoutCompat.getWaterfallInsets().equals(Insets.NONE)
                    && (Build.VERSION.SDK_INT >= 28
                    ? CutoutHelper.getBoundingRects(displayCutoutCompat.cutout)
                    : Collections.EMPTY_LIST)
                    .isEmpty()) {
                return;
            }
        }

        // Once a value is stored, the empty test above no longer applies, so later all-empty
        // insets are published.
        insetsState.setValue(windowInsetsCompat);
        synchronized (SnapshotManager.lock) {
            SnapshotApplyResult result = SnapshotManager.globalSnapshot.modified;
            if (result != null && result.isNotEmpty()) {
                pendingChanges = true;
            }
        }

        if (pendingChanges) {
            SnapshotManager.advanceGlobalSnapshot();
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Registration goes on the parent when the parent is a View, otherwise on the view itself.
        // onViewDetachedFromWindow resolves the target the same way, so it unregisters from that
        // same view.
        ViewParent viewParent = view.getParent();

        View view2 = viewParent instanceof View ? (View) viewParent : null;
        if (view2 != null) {
            view = view2;
        }
        Field field = ViewCompatInternals.sField;
        ViewInsetsHelper.setWindowInsetsAnimationCallback(view, this);
        WindowInsetsAnimationCompat.setListener(view, this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewParent viewParent = view.getParent();
        View view2 = viewParent instanceof View ? (View) viewParent : null;
        if (view2 != null) {
            view = view2;
        }

        Field field = ViewCompatInternals.sField;
        ViewInsetsHelper.setWindowInsetsAnimationCallback(view, null);
        WindowInsetsAnimationCompat.setListener(view, null);
    }

    @Override
    public final void run() {
        // Runs only if onStart has not arrived since the post. It then drops all type tracking and
        // publishes the held insets, so a prepared animation that never starts cannot block
        // further updates.
        if (animationRunning) {
            animatingTypes = 0;
            animationRunning = false;

            WindowInsetsCompat windowInsetsCompat = pendingInsets;

            if (windowInsetsCompat != null) {
                updateInsets(windowInsetsCompat);
                pendingInsets = null;
            }
        }
    }
}
