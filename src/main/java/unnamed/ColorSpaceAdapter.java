/*
 * Converts packed colors from one color space to another. The constructor folds both RGB-to-XYZ
 * transforms into one 3x3 matrix, using Bradford adaptation to D50 when the white points differ.
 * transform then decodes with the source curve, applies that matrix and encodes with the target
 * curve.
 */
package unnamed;

public final class ColorSpaceAdapter extends ColorTransform {
   public final ColorSpaceInfo source;
   public final ColorSpaceInfo target;
   public final float[] adaptationMatrix;

   public ColorSpaceAdapter(ColorSpaceInfo source, ColorSpaceInfo target) {
      super(target, source, target, null);
      this.source = source;
      this.target = target;
      ChromaticAdaptation adaptation = ChromaticAdaptation.Bradford;
      WhitePoint sourceWhite = source.whitePoint;
      float[] sourceTransform = source.transform;
      WhitePoint targetWhite = target.whitePoint;
      // Both sides are adapted to D50 unless they already share a white point.
      float[] matrix = ColorMath.isSameWhite(sourceWhite, targetWhite) ? ColorMath.multiply(target.inverseTransform, sourceTransform) : ColorMath.multiply(!ColorMath.isSameWhite(targetWhite, UiKit.D50) ? ColorMath.invert(ColorMath.multiply(ColorMath.adapt(adaptation.matrix, targetWhite.toXyz(), new float[]{0.964212F, 1.0F, 0.825188F}), target.transform)) : target.inverseTransform, !ColorMath.isSameWhite(sourceWhite, UiKit.D50) ? ColorMath.multiply(ColorMath.adapt(adaptation.matrix, sourceWhite.toXyz(), new float[]{0.964212F, 1.0F, 0.825188F}), sourceTransform) : sourceTransform);
      // When the whites match, the matrix is the target inverse times the source transform.
      // Otherwise each side not already at D50 is first adapted to the D50 XYZ white, and the
      // target side is inverted after that adaptation.
      this.adaptationMatrix = matrix;
   }

   @Override
   public final long transform(long color) {
      float r = ColorLong.red(color);
      float g = ColorLong.green(color);
      float b = ColorLong.blue(color);
      float alpha = ColorLong.alpha(color);
      TransferCurve curve = this.source.eotf;
      r = (float)curve.apply(r);
      g = (float)curve.apply(g);
      b = (float)curve.apply(b);
      float[] matrix = this.adaptationMatrix;
      // The matrix is read column-major, so x, y and z hold linear target RGB, not XYZ; alpha
      // passes through unchanged.
      float x = matrix[0] * r + matrix[3] * g + matrix[6] * b;
      float y = matrix[1] * r + matrix[4] * g + matrix[7] * b;
      float z = matrix[2] * r + matrix[5] * g + matrix[8] * b;
      curve = this.target.oetf;
      r = (float)curve.apply(x);
      g = (float)curve.apply(y);
      b = (float)curve.apply(z);
      return GraphicsKit.pack(r, g, b, alpha, this.target);
   }
}
