/*
 * Represents a 2D velocity in pixels per second as one long. Static helpers unpack both floats, do
 * component-wise minus, plus and scaling, and repack the result. The wrapper class adds only
 * equals, hashCode and toString over the packed bits.
 */
package unnamed;

// x and y are packed as float bits into the high and low 32 bits.
public final class PixelVelocity {
   public final long packedValue;

   public PixelVelocity(long packedValue) {
      this.packedValue = packedValue;
   }

   // Bit 1 of mask keeps the x of packed, bit 2 keeps its y.
   public static long copy(long packed, float x, float y, int mask) {
      // Example: with packed holding (3, 4), x = 9 and y = 7, mask 1 gives (3, 7) and mask 3 gives
      // (3, 4).
      float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int)(packed >> 32)) : x;
      float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int)(packed & 4294967295L)) : y;
      // Raw bits keep NaN payloads as they are. The low half is masked so that sign extension of a
      // negative y's bits does not overwrite x.
      return (long)Float.floatToRawIntBits(newX) << 32 | (long)Float.floatToRawIntBits(newY) & 4294967295L;
   }

   public static final float getX(long packed) {
      return Float.intBitsToFloat((int)(packed >> 32));
   }

   public static final float getY(long packed) {
      return Float.intBitsToFloat((int)(packed & 4294967295L));
   }

   public static final long minus(long packed, long other) {
      // Works component-wise: (5, 2) minus (1, 2) gives (4, 0).
      float x = Float.intBitsToFloat((int)(packed >> 32)) - Float.intBitsToFloat((int)(other >> 32));
      float y = Float.intBitsToFloat((int)(packed & 4294967295L)) - Float.intBitsToFloat((int)(other & 4294967295L));
      return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
   }

   public static final long plus(long packed, long other) {
      float packedX = Float.intBitsToFloat((int)(packed >> 32));
      float x = Float.intBitsToFloat((int)(other >> 32)) + packedX;
      float packedY = Float.intBitsToFloat((int)(packed & 4294967295L));
      float y = Float.intBitsToFloat((int)(other & 4294967295L)) + packedY;
      return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
   }

   /**
    * Scales both components: (2, -3) times 0.5 gives (1, -1.5).
    */
   public static final long times(long packed, float factor) {
      float x = Float.intBitsToFloat((int)(packed >> 32)) * factor;
      float y = Float.intBitsToFloat((int)(packed & 4294967295L)) * factor;
      return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
   }

   /**
    * Formats, for example, (1.5, -2.0) px/sec.
    */
   public static String toString(long packed) {
      StringBuilder builder = new StringBuilder("(");
      builder.append(getX(packed));
      builder.append(", ");
      builder.append(getY(packed));
      builder.append(") px/sec");
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      boolean equal;
      // Compares the packed bits, so 0.0 and -0.0 are unequal and identical NaN bit patterns are
      // equal.
      if (other instanceof PixelVelocity && this.packedValue == ((PixelVelocity)other).packedValue) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public String toString() {
      return toString(this.packedValue);
   }
}
