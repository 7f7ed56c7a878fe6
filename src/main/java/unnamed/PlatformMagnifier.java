/*
 * Shows an android.widget.Magnifier from packed positions. Each long holds x as float bits in its
 * high 32 bits and y in its low 32, recovered with Float.intBitsToFloat.
 */
package unnamed;

import android.widget.Magnifier;

public final class PlatformMagnifier extends AndroidMagnifier {

    public PlatformMagnifier(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void update(long sourceCenter, float zoom, long magnifierCenter) {
        // A NaN zoom leaves the magnifier's current zoom unchanged.
        if (!Float.isNaN(zoom)) {
            this.magnifier.setZoom(zoom);
        }
        Magnifier magnifier = this.magnifier;
        // an unspecified magnifier center lets the platform place the magnifier
        if ((9223372034707292159L & magnifierCenter) != 9205357640488583168L) {
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)),
                    Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 4294967295L)));
            return;
        }
        magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)));
    }
}
