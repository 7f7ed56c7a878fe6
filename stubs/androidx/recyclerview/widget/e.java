/*
 * Stand-in: the RecyclerView layout manager that OrientationHelper measures along one axis
 * (recyclerview can't be had here). It lays out the children of one ViewGroup: k/l are the
 * width/height modes, m/n the width and height, y/z/A/x the left/right/top/bottom padding, E the
 * bounds of a child with its decor insets and margins, I/J move every child across or down.
 */
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ItemLayoutParams;

public class e {
    public final ViewGroup parent;
    public int k;
    public int l;
    public int m;
    public int n;

    public e(ViewGroup parent, int widthMode, int heightMode) {
        this.parent = parent;
        this.k = widthMode;
        this.l = heightMode;
        this.m = parent.getWidth();
        this.n = parent.getHeight();
    }

    public int y() {
        return parent.getPaddingLeft();
    }

    public int z() {
        return parent.getPaddingRight();
    }

    public int A() {
        return parent.getPaddingTop();
    }

    public int x() {
        return parent.getPaddingBottom();
    }

    public void E(View child, Rect out) {
        ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
        Rect insets = params.decorInsets;
        out.set(child.getLeft() - insets.left - params.leftMargin, child.getTop() - insets.top - params.topMargin,
                child.getRight() + insets.right + params.rightMargin, child.getBottom() + insets.bottom + params.bottomMargin);
    }

    public void I(int dx) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).offsetLeftAndRight(dx);
        }
    }

    public void J(int dy) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).offsetTopAndBottom(dy);
        }
    }
}
