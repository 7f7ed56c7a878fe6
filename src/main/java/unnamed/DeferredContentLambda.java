/*
 * When invoked, runs p02.g with the stored seed, content and nextContent on the given composer. It
 * passes flags with bit 1 set, through ml2.L. The changed argument is only cast and checked for
 * null.
 */
package unnamed;

public final class DeferredContentLambda implements vr0 {
   public final long seed;
   public final zz2 content;
   public final vr0 nextContent;
   public final int flags;

   public DeferredContentLambda(long seed, zz2 content, vr0 nextContent, int flags) {
      this.seed = seed;
      this.content = content;
      this.nextContent = nextContent;
      this.flags = flags;
   }

   @Override
   public final Object g(Object composer, Object changed) {
      qs0 qs = (qs0)composer;
      ((Integer)changed).getClass();
      int updatedFlags = ml2.L(this.flags | 1);
      p02.g(this.seed, this.content, this.nextContent, qs, updatedFlags);
      return x43.a;
   }
}
