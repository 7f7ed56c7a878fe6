/*
 * Singleton MagnifierProvider that wraps a platform Magnifier in an AndroidMagnifier.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierProvider {
   public static final MagnifierFactory instance = new MagnifierFactory();

   @Override
   public final boolean canUpdateZoom() {
      return false;
   }

   @Override
   public final MagnifierHandle create(View view, boolean flag, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float zoom) {
      // Only view is used; size, corner radius, elevation, zoom and the other arguments are
      // ignored, so the Magnifier keeps its defaults.
      return new AndroidMagnifier(new Magnifier(view));
   }
}
