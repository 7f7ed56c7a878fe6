package unnamed;

/**
 * A scheduler whose delay and deadline methods return itself unchanged, and whose cancel does
 * nothing.
 */
public final class ImmediateScheduler extends SchedulerBase {
   @Override
   public final SchedulerBase after(long amount) {
      return this;
   }

   @Override
   public final void cancel() {
   }

   @Override
   public final SchedulerBase until(long time) {
      return this;
   }
}
