/*
 * Stand-in: the RecyclerView layout manager that OrientationHelper measures along one axis
 * (recyclerview can't be had here). It lays out the children of one ViewGroup: the width and
 * height modes, the width and height, the paddings, the bounds of a child with its decor insets
 * and margins, and moving every child across or down.
 */
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ItemLayoutParams;

public final class RecyclerView {
    private RecyclerView() {
    }

    public static class LayoutManager {
        public final ViewGroup parent;
        private final int widthMode;
        private final int heightMode;
        private final int width;
        private final int height;

        public LayoutManager(ViewGroup parent, int widthMode, int heightMode) {
            this.parent = parent;
            this.widthMode = widthMode;
            this.heightMode = heightMode;
            this.width = parent.getWidth();
            this.height = parent.getHeight();
        }

        public int getWidthMode() {
            return widthMode;
        }

        public int getHeightMode() {
            return heightMode;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getPaddingLeft() {
            return parent.getPaddingLeft();
        }

        public int getPaddingRight() {
            return parent.getPaddingRight();
        }

        public int getPaddingTop() {
            return parent.getPaddingTop();
        }

        public int getPaddingBottom() {
            return parent.getPaddingBottom();
        }

        public void getDecoratedBoundsWithMargins(View child, Rect out) {
            ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
            Rect insets = params.decorInsets;
            out.set(child.getLeft() - insets.left - params.leftMargin, child.getTop() - insets.top - params.topMargin,
                    child.getRight() + insets.right + params.rightMargin, child.getBottom() + insets.bottom + params.bottomMargin);
        }

        public void offsetChildrenHorizontal(int dx) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                parent.getChildAt(i).offsetLeftAndRight(dx);
            }
        }

        public void offsetChildrenVertical(int dy) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                parent.getChildAt(i).offsetTopAndBottom(dy);
            }
        }
    }
}
