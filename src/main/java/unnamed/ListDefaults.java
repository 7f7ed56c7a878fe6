/*
 * Holds one shared DEFAULT wu2, built once at class load from new z62((byte)29).
 */
package unnamed;

public abstract class ListDefaults {
   public static final wu2 DEFAULT;

   static {
      z62 factory = new z62((byte)29);
      DEFAULT = new wu2(factory);
   }
}
