/*
 * Forwards each emitted value to a task built from this collector and the value, run through nx.m.
 * It returns the suspension marker while suspended and x43.a once done.
 */
package unnamed;

public final class FlowCollectorImpl implements ud0 {

    public final gb scope;
    public final k60 collector;
    public final ym1 mutex;

    public FlowCollectorImpl(gb scope) {
        super();
        this.scope = scope;
        this.collector = new k60(this, (byte)0);
        this.mutex = new ym1();
    }

    @Override
    public final Object a(t8 value, jd0 continuation) {
        Object result = nx.m(new i(this, value, null, (byte)13), continuation);
        if (result == u30.COROUTINE_SUSPENDED) {
            return result;
        }
        return x43.a;
    }
}
