/*
 * Coordinates interrupting the thread that created the task with that thread finishing, through a
 * four-state int changed by compare-and-swap. m moves waiting to interrupting, interrupts
 * waiterThread, then marks the state interrupted. complete moves waiting to completed and runs
 * cancelCallback. If an interrupt is underway, complete spins until it ends and then clears the
 * thread's interrupt flag.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class CancellableTask extends a51 {
   public static final long STATE_OFFSET;
   // 0: waiting, 1: completed, 2: interrupting, 3: interrupted. Accessed through Unsafe at STATE_OFFSET.
   private volatile int _state$volatile;
   public bb0 cancelCallback;
   /**
    * Captured at construction, so m interrupts whichever thread created the task.
    */
   public final Thread waiterThread = Thread.currentThread();

   static {
      try {
         STATE_OFFSET = ih.a.objectFieldOffset(CancellableTask.class.getDeclaredField("_state$volatile"));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public static void failUnknownState(int state) {
      throw new IllegalStateException(("Illegal state " + state).toString());
   }

   @Override
   public final boolean l() {
      return true;
   }

   @Override
   public final void m(Throwable cause) {
      int state;
      do {
         state = ih.a.getIntVolatile(this, STATE_OFFSET);
         if (state != 0) {
            if (state != 1 && state != 2 && state != 3) {
               failUnknownState(state);
               throw new KotlinNothingValueException();
            }

            // A task that has already completed or been interrupted ignores later calls, so only
            // one interrupt is ever sent.
            return;
         }
      } while(!ih.a.compareAndSwapInt(this, STATE_OFFSET, state, 2));

      this.waiterThread.interrupt();
      ih.a.putIntVolatile(this, STATE_OFFSET, 3);
   }

   public final void complete() {
      while(true) {
         int state = ih.a.getIntVolatile(this, STATE_OFFSET);
         if (state != 0) {
            // State 2 keeps this loop spinning until m stores 3. The interrupt already delivered
            // is then cleared with Thread.interrupted().
            if (state != 2) {
               if (state != 3) {
                  failUnknownState(state);
                  throw new KotlinNothingValueException();
               }

               Thread.interrupted();
               return;
            }
         } else if (ih.a.compareAndSwapInt(this, STATE_OFFSET, state, 1)) {
            bb0 cancel = this.cancelCallback;
            if (cancel != null) {
               cancel.a();
            }

            return;
         }
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
