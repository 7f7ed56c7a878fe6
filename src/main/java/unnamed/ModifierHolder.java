/*
 * Abstract modifier source that requires a Spec from each subclass and reports no fallback unless
 * a subclass overrides getFallback.
 */
package unnamed;

public abstract class ModifierHolder implements ModifierSource {
    public FallbackSpec getFallback() {
        return null;
    }

    public abstract Spec getSpec();
}
