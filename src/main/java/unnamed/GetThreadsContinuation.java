/*
 * Continuation that stores the resumed value, sets the high bit of state and re-enters
 * ForumRepository.getThreads with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetThreadsContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ForumRepository owner;

    public GetThreadsContinuation(ForumRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        state |= Integer.MIN_VALUE;
        return owner.getThreads(0, null, this);
    }
}
