/*
 * getRegistry creates a pm1 with an empty g11 array when holder.j() yields null, stores it via C,
 * and returns the stored pm1.
 */
package unnamed;

public abstract class RegistryHolder {
   public static final mf holder = new mf((byte)17);

   public static final pm1 getRegistry() {
      mf current = RegistryHolder.holder;
      pm1 registry = (pm1)current.j();
      if (registry == null) {
         registry = new pm1(new g11[0]);
         current.C(registry);
      }

      return registry;
   }
}
