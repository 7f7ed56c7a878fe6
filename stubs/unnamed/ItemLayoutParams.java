/*
 * Stand-in: RecyclerView's child layout params, margins plus the decor insets that item
 * decorations add around a child (see androidx/recyclerview/widget/e.java).
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
