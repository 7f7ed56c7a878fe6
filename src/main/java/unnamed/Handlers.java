/*
 * Holds three shared handler instances, built once when the class first loads: a ModeHandler as
 * first, a VariantHandler as second and a BasicHandler as third.
 */
package unnamed;

public abstract class Handlers {
    public static final ModeHandler first;
    public static final VariantHandler second;
    public static final BasicHandler third;

    static {
        ModeHandler modeHandler = new ModeHandler((byte) 0);
        first = modeHandler;
        VariantHandler variantHandler = new VariantHandler((byte) 1);
        second = variantHandler;
        BasicHandler basicHandler = new BasicHandler();
        third = basicHandler;
    }
}
