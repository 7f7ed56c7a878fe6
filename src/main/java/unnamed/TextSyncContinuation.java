/*
 * Coroutine body that snaps an Animatable to a value without animating. It resets the animatable,
 * clamps the value to the animatable's bounds and writes the clamped result to both the animation
 * state and the value state. invoke builds a fresh copy through create and runs it immediately
 * with Unit.
 */
package unnamed;

public final class TextSyncContinuation extends SuspendLambda implements Function1 {
    public final Animatable owner;
    public final Object value;

    public TextSyncContinuation(Animatable animatable, Object obj, Continuation continuation) {
        super(1, continuation);
        this.owner = animatable;
        this.value = obj;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new TextSyncContinuation(owner, value, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        TextSyncContinuation continuation = (TextSyncContinuation) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        Animatable offset = owner;

        offset.reset();
        // The clamped value, not the raw one, is written to both states so that they agree.
        Object coercedValue = offset.coerceToBounds(value);
        offset.animationState.currentValueState.setValue(coercedValue);
        offset.value.setValue(coercedValue);

        return Unit.INSTANCE;
    }
}
