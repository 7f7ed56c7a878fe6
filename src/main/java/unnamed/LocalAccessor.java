/*
 * Function chosen by kind. It reads the current OWNER composition local from a LocalScope and
 * returns one of its services: kind 0 returns the software keyboard controller, kind 1 the pointer
 * icon service, and any other value the graphics resource cache.
 */
package unnamed;

public final class LocalAccessor implements Function1 {
    public final byte kind;

    public LocalAccessor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        LocalScope scope = (LocalScope) obj;
        switch (this.kind) {
            case 0:
                return ((OwnerView) ComposeUtils.currentValueOf(scope, CompositionLocals.OWNER)).getSoftwareKeyboardController();
            case 1:
                return ((OwnerView) ComposeUtils.currentValueOf(scope, CompositionLocals.OWNER)).getPointerIconService();
            // Every kind other than 0 and 1 lands here.
            default:
                return ((OwnerView) ComposeUtils.currentValueOf(scope, CompositionLocals.OWNER)).getGraphicsResourceCache();
        }
    }
}
