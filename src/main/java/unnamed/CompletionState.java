/*
 * Holds the finishing state of a job-like object: a handler list, a root cause and further
 * exceptions, all read and written as volatile fields through Unsafe offsets resolved once in the
 * static block. addException makes the first throwable the root cause and keeps later distinct
 * ones in a holder that grows from a single Throwable into an ArrayList. sealExceptions then
 * collects them into one list with the root cause first and puts Util.SEALED in the holder.
 * isActive and isCancelling both derive only from whether a root cause is set.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;
import sun.misc.Unsafe;

public final class CompletionState implements Incomplete {
    public final NodeList list;
    /**
     * Offsets let Unsafe do volatile reads and writes on the three private fields below.
     */
    public static final long completingOffset;
    public static final long rootCauseOffset;
    public static final long exceptionsOffset;
    /**
     * isCompleting reports true only when this holds 1; the constructor starts it at 0.
     */
    private volatile int _isCompleting$volatile;
    /**
     * Null while active; the first throwable given to addException lands here.
     */
    private volatile Object _rootCause$volatile;
    // Holds null, a single Throwable, an ArrayList of Throwables, or Util.SEALED once sealed.
    private volatile Object _exceptionsHolder$volatile;

    public CompletionState(NodeList list, Throwable rootCause) {
        this.list = list;
        this._isCompleting$volatile = 0;
        this._rootCause$volatile = rootCause;
    }

    /**
     * Trace: add(A) sets root A; add(A) again is ignored; add(B) stores B alone; add(C) replaces B
     * with the list [B, C]. Duplicates are checked only against the root cause and a single held
     * throwable, not against list contents.
     */
    public final void addException(final Throwable t) {
        final Throwable rootCause = this.getRootCause();
        if (rootCause == null) {
            UnsafeHolder.UNSAFE.putObjectVolatile(this, CompletionState.rootCauseOffset, t);
            return;
        }
        if (t == rootCause) {
            return;
        }
        final Unsafe unsafe = UnsafeHolder.UNSAFE;
        final long exceptionsOffset = CompletionState.exceptionsOffset;
        final Object holder = unsafe.getObjectVolatile(this, exceptionsOffset);
        if (holder == null) {
            unsafe.putObjectVolatile(this, exceptionsOffset, t);
            return;
        }
        if (holder instanceof Throwable) {
            if (t == holder) {
                return;
            }
            // Built only when a second distinct throwable arrives, so the holder becomes a list
            // only after that.
            final ArrayList list = new ArrayList<Object>(4);
            list.add(holder);
            list.add(t);
            unsafe.putObjectVolatile(this, exceptionsOffset, list);
            return;
        }
        else {
            if (holder instanceof ArrayList) {
                ((ArrayList)holder).add(t);
                return;
            }
            // Any other holder value, including the sealed marker, goes to Failures.illegalState
            // with the holder and the message prefix.
            Failures.illegalState(holder, "State is ");
            return;
        }
    }
    
    public final Throwable getRootCause() {
        return (Throwable)UnsafeHolder.UNSAFE.getObjectVolatile(this, CompletionState.rootCauseOffset);
    }
    
    @Override
    public final NodeList getList() {
        return this.list;
    }
    
    @Override
    public final boolean isActive() {
        return this.getRootCause() == null;
    }
    
    public final boolean isCancelling() {
        return this.getRootCause() != null;
    }
    
    public final boolean isCompleting() {
        return UnsafeHolder.UNSAFE.getIntVolatile(this, CompletionState.completingOffset) == 1;
    }
    
    /**
     * Trace: root R, holder [B, C], t = D gives [R, B, C, D]; with t equal to R the result is [R,
     * B, C]. With no root cause and no holder, the result is an empty list plus t if it is given.
     */
    public final ArrayList sealExceptions(final Throwable t) {
        final Unsafe unsafe = UnsafeHolder.UNSAFE;
        final long exceptionsOffset = CompletionState.exceptionsOffset;
        final Object holder = unsafe.getObjectVolatile(this, exceptionsOffset);
        ArrayList exceptions = null;
        if (holder == null) {
            exceptions = new ArrayList(4);
        }
        else if (holder instanceof Throwable) {
            exceptions = new ArrayList<Object>(4);
            exceptions.add(holder);
        }
        else {
            if (!(holder instanceof ArrayList)) {
                Failures.illegalState(holder, "State is ");
                return null;
            }
            // An existing list is reused, so the returned list is the same object that
            // addException appended to.
            exceptions = (ArrayList)holder;
        }
        final Throwable rootCause = this.getRootCause();
        if (rootCause != null) {
            // Inserting at index 0 keeps the root cause first, ahead of any exceptions added
            // later.
            exceptions.add(0, rootCause);
        }
        if (t != null) {
            // When rootCause is null, t is compared with null and is added.
            if (!t.equals(rootCause)) {
                exceptions.add(t);
            }
        }
        // The marker replaces the holder after the list is built, so the returned list stays with
        // the caller.
        unsafe.putObjectVolatile(this, exceptionsOffset, Util.SEALED);
        return exceptions;
    }
    
    @Override
    public final String toString() {
        // Each part is a separate volatile read, so the text is not one consistent snapshot.
        return "Finishing[cancelling=" + this.isCancelling() + ", completing=" + this.isCompleting() + ", rootCause=" + this.getRootCause() + ", exceptions=" + UnsafeHolder.UNSAFE.getObjectVolatile(this, CompletionState.exceptionsOffset) + ", list=" + this.list + ']';
    }
    
    static {
        // If a field lookup fails, the throwable is rethrown unchecked and class initialization
        // fails.
        try {
            final Unsafe unsafe = UnsafeHolder.UNSAFE;
            completingOffset = unsafe.objectFieldOffset(CompletionState.class.getDeclaredField("_isCompleting$volatile"));
            rootCauseOffset = unsafe.objectFieldOffset(CompletionState.class.getDeclaredField("_rootCause$volatile"));
            exceptionsOffset = unsafe.objectFieldOffset(CompletionState.class.getDeclaredField("_exceptionsHolder$volatile"));
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
