/*
 * Abstract base whose subclasses must supply visiting, input and output transforms, clearing,
 * composing, registering, unregistering, invalidating, scope creation and the coroutine context.
 * The remaining members come with defaults: no-op lifecycle hooks and fixed flag values.
 */
package unnamed;

import java.util.Set;

public abstract class CompositionContextBase {
    public CompositionContextBase() {
    }

    // Abstract and empty methods
    public abstract StateValue visit(StateKey key);
    public abstract ResultState transformInput(CompositionHandle composition, InputState input, SuspendFunction2 content);
    public abstract ResultState transformOutput(CompositionHandle composition, InputState input, ResultState state);
    public abstract void clear(ChildNode node);
    public abstract void compose(CompositionHandle composition, SuspendFunction2 content);
    public abstract void register(CompositionHandle composition);
    public abstract void unregister(CompositionHandle composition);
    public abstract void invalidate(CompositionHandle composition);
    public abstract ScopeHandle createScope(ScopeSpec spec);
    public abstract CoroutineContext getCoroutineContext();

    /**
     * The lifecycle hooks below do nothing unless overridden.
     */
    public void onDispose() {
    }

    public void onReset() {
    }

    public void onPostRecompose(Composer composer) {
    }

    public void onRecompose(Composer composer) {
    }

    /**
     * The default is the empty local map rather than null.
     */
    public CompositionLocalMap getDefaultValue() {
        return EmptyLocalMap.INSTANCE;
    }

    public boolean getDebugEnabled() {
        // Reads a global feature flag on every call; unboxing throws if the flag holds null.
        return (Boolean) FeatureFlags.debugEnabled.get();
    }

    public boolean getAsync() {
        return false;
    }

    public boolean getSticky() {
        return false;
    }

    public boolean isTracingEnabled() {
        return false;
    }

    public long getTimeoutMillis() {
        // Default timeout of one second, in milliseconds.
        return 1000L;
    }

    public ContextDelegate getDelegate() {
        return null;
    }

    public void collectKeys(Set keys) {
    }
}
