/*
 * Wraps a RecyclerView.LayoutManager so layout code can ask for edges, sizes and padding along one
 * axis without branching on direction itself. Every method switches on the orientation byte. A
 * value of 0 takes the horizontal branch, which uses left/right, the horizontal offset, the left
 * and right padding, the width mode and the width; any other value takes the vertical branch.
 * getDecoratedStart and getDecoratedEnd pass the shared tmpRect to getDecoratedBoundsWithMargins
 * and read one edge back, while the measurement methods read ItemLayoutParams directly.
 * createHelper is the checked factory, and the constructor accepts any byte.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrientationHelper {
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Scratch rect reused by every getDecoratedStart/End call and overwritten each time, so read
     * the edge before the next call and don't call one helper from several threads at once.
     */
    public final Rect tmpRect;
    public int lastTotalSpace;
    public final byte orientation;

    public OrientationHelper(RecyclerView.LayoutManager layoutManager, byte orientation) {
        this.orientation = orientation;
        this.lastTotalSpace = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }

    /**
     * Creates an OrientationHelper for the given layout manager.
     *
     * @param layoutManager The layout manager which you want this helper to run calculations for.
     * @param orientation   0 for horizontal, 1 for vertical.
     * @return A new OrientationHelper to handle the provided orientation.
     */
    public static OrientationHelper createHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        // Only 0 and 1 produce a helper; any other value logs an error and returns null, so
        // callers must handle a null result.
        switch (orientation) {
            case 0: {
                return new OrientationHelper(layoutManager, (byte) 0);
            }
            case 1: {
                return new OrientationHelper(layoutManager, (byte) 1);
            }

            default: {
                Logger.error("invalid orientation");
            }
        }

        return null;
    }

    public final void offsetChildren(int amount) {
        switch (orientation) {
            case 0:
                this.layoutManager.offsetChildrenHorizontal(amount);
                break;
            default:
                this.layoutManager.offsetChildrenVertical(amount);
                break;
        }
    }

    public final int getDecoratedEnd(View view) {
        switch (orientation) {
            case 0:
                // getDecoratedBoundsWithMargins receives tmpRect and the right edge is read from it
                // afterwards, so the result is whatever it leaves in the rect.
                this.layoutManager.getDecoratedBoundsWithMargins(view, this.tmpRect);
                return this.tmpRect.right;
            default:
                this.layoutManager.getDecoratedBoundsWithMargins(view, this.tmpRect);
                return this.tmpRect.bottom;
        }
    }

    public final int getDecoratedStart(View view) {
        switch (orientation) {
            case 0:
                this.layoutManager.getDecoratedBoundsWithMargins(view, this.tmpRect);
                return this.tmpRect.left;
            default:
                this.layoutManager.getDecoratedBoundsWithMargins(view, this.tmpRect);
                return this.tmpRect.top;
        }
    }

    public final int getEndPadding() {
        switch (orientation) {
            case 0:
                return this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getPaddingBottom();
        }
    }

    public final int getRemainingSpace() {
        switch (orientation) {
            case 0:
                // Subtracts both paddings from the width; for example, width 1080, left 16 and right
                // 24 gives 1040, while getTotalSpace subtracts only the right padding.
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
        }
    }

    public final int getPaddingEnd() {
        switch (orientation) {
            case 0:
                // Returns the left padding when horizontal and the top padding when vertical, the
                // same paddings getRemainingSpace subtracts alongside the right and bottom ones.
                return this.layoutManager.getPaddingLeft();
            default:
                return this.layoutManager.getPaddingTop();
        }
    }

    public final int getStartPadding() {
        switch (orientation) {
            case 0:
                // Returns the width mode (the height mode when vertical).
                return this.layoutManager.getWidthMode();
            default:
                return this.layoutManager.getHeightMode();
        }
    }

    public final int getTotalSpace() {
        switch (orientation) {
            case 0:
                // For example, width 1080 and right padding 24 gives 1056.
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
        }
    }

    public final int getLayoutSize() {
        switch (orientation) {
            case 0:
                return this.layoutManager.getWidth();
            default:
                return this.layoutManager.getHeight();
        }
    }

    public final int getDecoratedMeasurementInOther(View view) {
        switch (orientation) {
            case 0:
                // The cast throws ClassCastException if the view's layout params are not
                // ItemLayoutParams, and the same holds for each measurement method below.
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                // Returns the cross-axis size, so a horizontal helper reports height: measured
                // height 100 + insets 4 + 4 + margins 8 + 8 = 124.
                return view.getMeasuredHeight() + params.decorInsets.top + params.decorInsets.bottom + params.topMargin + params.bottomMargin;
            default:
                final ItemLayoutParams params1 = (ItemLayoutParams) view.getLayoutParams();
                return view.getMeasuredWidth() + params1.decorInsets.left + params1.decorInsets.right + params1.leftMargin + params1.rightMargin;
        }
    }

    public final int getDecoratedMeasurement(View view) {
        switch (orientation) {
            case 0:
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                // Main-axis size, the mirror of getDecoratedMeasurementInOther, which adds width
                // plus left/right insets and margins when horizontal.
                return view.getMeasuredWidth() + params.decorInsets.left + params.decorInsets.right + params.leftMargin + params.rightMargin;
            default:
                final ItemLayoutParams params1 = (ItemLayoutParams) view.getLayoutParams();
                return view.getMeasuredHeight() + params1.decorInsets.top + params1.decorInsets.bottom + params1.topMargin + params1.bottomMargin;
        }
    }

    public final int getEndAfterMargins(View view) {
        switch (orientation) {
            case 0:
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                // Pushes the view's laid-out edge outward by the decor inset and margin; for
                // example, right 200 + inset 4 + margin 8 = 212.
                return view.getRight() + params.decorInsets.right + params.rightMargin;
            default:
                final ItemLayoutParams params1 = (ItemLayoutParams) view.getLayoutParams();
                return view.getBottom() + params1.decorInsets.bottom + params1.bottomMargin;
        }
    }

    public final int getStartAfterMargins(View view) {
        switch (orientation) {
            case 0: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                // The start edge moves outward, so insets and margins are subtracted: left 50 - 4
                // - 8 = 38.
                return view.getLeft() - params.decorInsets.left - params.leftMargin;
            }
            default: {
                final ItemLayoutParams params1 = (ItemLayoutParams) view.getLayoutParams();
                return view.getTop() - params1.decorInsets.top - params1.topMargin;
            }
        }
    }
}
