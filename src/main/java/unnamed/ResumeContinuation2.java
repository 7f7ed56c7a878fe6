/*
 * Continuation that stores the resumed value, sets the high bit of state and re-enters
 * ForumRepository.getThreads with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation2 {
    public Object result;
    public int state;
    public final ForumRepository owner;

    public ResumeContinuation2(ForumRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        state |= Integer.MIN_VALUE;
        return owner.getThreads(0, this, null);
    }
}
