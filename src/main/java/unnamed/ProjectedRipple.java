/*
 * A RippleDrawable with a black ripple colour, where bounded ripples get a white mask layer and
 * unbounded ones report themselves projected only while their dirty bounds are computed.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRipple extends RippleDrawable {
    public final boolean bounded;

    public RippleHost owner;
    public boolean projected;

    public ProjectedRipple(boolean bounded) {
        super(ColorStateList.valueOf(0xFF000000), null, bounded ? new ColorDrawable(0xFFFFFFFF) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        // For unbounded ripples, the projected flag is raised only for the super call and then
        // cleared, so isProjected is false at other times.
        if (!bounded) {
            projected = true;
        }
        Rect bounds = super.getDirtyBounds();
        projected = false;
        return bounds;
    }

    @Override
    public final boolean isProjected() {
        return projected;
    }
}
