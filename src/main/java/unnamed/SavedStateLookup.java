/*
 * The saved-state owner lookup MainActivity calls, moved out of ComposeHelpers, which is not in the
 * build.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import top.syvira.forum.R;

public final class SavedStateLookup {
    /**
     * Walks from view up through its parents and returns the first SavedStateRegistryOwner stored
     * under the view_tree_saved_state_registry_owner tag. It returns null once a parent is not a
     * View. A null view throws at getClass.
     */
    public static final SavedStateRegistryOwner findSavedStateOwner(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateRegistryOwner owner = tag instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewTreeParents.parentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
