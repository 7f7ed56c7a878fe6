/*
 * Mutable per-layer transform values: the scales default to 1, the rotations to 0 and the camera
 * distance to 8.
 */
package unnamed;

public final class GraphicsLayerState {
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;

   public float rotationX;
   public float rotationY;

   public float rotationZ;

   public float cameraDistance = 8.0F;

   // Pivot at the centre.
   public long transformOrigin = TransformOrigins.pack(0.5F, 0.5F);
}
