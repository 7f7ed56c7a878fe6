/*
 * Singleton c12 that wraps a platform Magnifier in a d12.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements c12 {
   public static final MagnifierFactory instance = new MagnifierFactory();

   @Override
   public final boolean a() {
      return false;
   }

   @Override
   public final b12 b(View view, boolean flag, long size, float cornerRadius, float elevation, boolean clippingEnabled, b90 density, float zoom) {
      // Only view is used; size, corner radius, elevation, zoom and the other arguments are
      // ignored, so the Magnifier keeps its defaults.
      return new d12(new Magnifier(view));
   }
}
