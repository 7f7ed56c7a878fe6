/*
 * Coordinates interrupting the thread that created the task with that thread finishing, through a
 * four-state int changed by compare-and-swap. invoke moves waiting to interrupting, interrupts
 * waiterThread, then marks the state interrupted. complete moves waiting to completed and runs
 * cancelCallback. If an interrupt is underway, complete spins until it ends and then clears the
 * thread's interrupt flag.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

public final class CancellableTask extends JobNode {
   public static final long STATE_OFFSET;
   // 0: waiting, 1: completed, 2: interrupting, 3: interrupted. Accessed through Unsafe at STATE_OFFSET.
   private volatile int _state$volatile;
   public DisposableHandle cancelCallback;
   /**
    * Captured at construction, so invoke interrupts whichever thread created the task.
    */
   public final Thread waiterThread = Thread.currentThread();

   static {
      try {
         STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(CancellableTask.class.getDeclaredField("_state$volatile"));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public static void failUnknownState(int state) {
      throw new IllegalStateException(("Illegal state " + state).toString());
   }

   @Override
   public final boolean getOnCancelling() {
      return true;
   }

   @Override
   public final void invoke(Throwable cause) {
      int state;
      do {
         state = UnsafeHolder.UNSAFE.getIntVolatile(this, STATE_OFFSET);
         if (state != 0) {
            if (state != 1 && state != 2 && state != 3) {
               failUnknownState(state);
               throw new KotlinNothingValueException();
            }

            // A task that has already completed or been interrupted ignores later calls, so only
            // one interrupt is ever sent.
            return;
         }
      } while(!UnsafeHolder.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, state, 2));

      this.waiterThread.interrupt();
      UnsafeHolder.UNSAFE.putIntVolatile(this, STATE_OFFSET, 3);
   }

   public final void complete() {
      while(true) {
         int state = UnsafeHolder.UNSAFE.getIntVolatile(this, STATE_OFFSET);
         if (state != 0) {
            // State 2 keeps this loop spinning until invoke stores 3. The interrupt already delivered
            // is then cleared with Thread.interrupted().
            if (state != 2) {
               if (state != 3) {
                  failUnknownState(state);
                  throw new KotlinNothingValueException();
               }

               Thread.interrupted();
               return;
            }
         } else if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, state, 1)) {
            DisposableHandle cancel = this.cancelCallback;
            if (cancel != null) {
               cancel.dispose();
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
