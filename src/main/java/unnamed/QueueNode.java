/*
 * Links waiting threads in a list; the default constructor records the calling thread, the marker
 * constructor records none.
 */
package unnamed;

public final class QueueNode {
   public volatile Thread thread;
   public volatile QueueNode next;
   public static final QueueNode SHARED_MARKER = new QueueNode(0);

   public QueueNode() {
      FutureState.atomicHelper.putThread(this, Thread.currentThread());
   }

   // Builds a marker node that holds no thread.
   public QueueNode(int marker) {
   }
}
