/*
 * Supplies a builder set up with the same LoadControl, chosen by tag. Tag 0 gives
 * DefaultPreloadManager.Builder.c, tag 1 gives ExoPlayer.Builder.g, and any other tag gives
 * ExoPlayer.Builder.v. Each get call invokes the chosen method again instead of caching a result.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

public final class PlayerBuilderProvider implements zt2 {
   public final byte tag;
   public final LoadControl loadControl;

   public PlayerBuilderProvider(LoadControl loadControl, byte tag) {
      this.tag = tag;
      this.loadControl = loadControl;
   }

   @Override
   public final Object get() {
      byte tag = this.tag;
      LoadControl loadControl = this.loadControl;
      Object result;
      switch(tag) {
      case 0:
         result = DefaultPreloadManager.Builder.c(loadControl);
         break;
      case 1:
         result = ExoPlayer.Builder.g(loadControl);
         break;
      default:
         result = ExoPlayer.Builder.v(loadControl);
      }
      return result;
   }
}
