/*
 * Reports readiness by asking the host's current state; the owner and resolver are held but never
 * read by this class.
 */
package unnamed;

public final class StateHolder implements ReadinessCheck {
   public OwnerRef owner;
   public final ComposeHost host;
   public final Resolver resolver;

   public StateHolder(OwnerRef owner, ComposeHost host, Resolver resolver) {
      this.owner = owner;
      this.host = host;
      this.resolver = resolver;
   }

   @Override
   public final boolean isReady() {
      return this.host.currentState().isReady();
   }
}
