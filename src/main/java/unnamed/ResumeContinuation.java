/*
 * Resumption state for SuspendingWorker.execute. invokeSuspend records the resumed value in
 * result, sets the sign bit of label, and calls owner.execute again with this same continuation.
 * pendingFlow and label carry the worker's saved progress between calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public PendingFlow pendingFlow;
    public Object result;
    public int label;
    public final SuspendingWorker owner;

    public ResumeContinuation(SuspendingWorker worker, Continuation continuation) {
        super(continuation);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
