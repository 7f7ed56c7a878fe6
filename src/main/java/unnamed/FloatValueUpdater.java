/*
 * Converts the d() result of the received oc value to a float and passes it to target.f. It then
 * calls owner.c.a() and returns x43.a. Case 0 and the default case run the same two steps.
 */
package unnamed;

public final class FloatValueUpdater implements hr0 {
   public final byte tag;
   public final tt0 target;
   public final n81 owner;

   public FloatValueUpdater(tt0 target, n81 owner, byte tag) {
      this.tag = tag;
      this.target = target;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      byte tag = this.tag;
      x43 unit = x43.a;
      n81 owner = this.owner;
      tt0 target = this.target;
      oc anim = (oc)value;
      switch (tag) {
      case 0:
         {
            target.f(((Number)anim.d()).floatValue());
            owner.c.a();
            break;
         }
      default:
         {
            target.f(((Number)anim.d()).floatValue());
            owner.c.a();
            break;
         }
      }

      return unit;
   }
}
