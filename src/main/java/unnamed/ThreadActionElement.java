/*
 * Carries an hr0 callback onto a g10 node. f creates the node with the callback, and h writes a
 * new callback into an existing node, calling U0 only when the reference differs.
 */
package unnamed;

final class ThreadActionElement extends sj1 {
    public final hr0 callback;

    public ThreadActionElement(hr0 value) {
        this.callback = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadActionElement)) {
            return false;
        }
        // Equality compares callbacks by reference, while hashCode calls callback.hashCode(), so
        // callback must not be null.
        return ((ThreadActionElement) other).callback == callback;
    }

    @Override
    public final nj1 f() {
        g10 threadActionNodeImpl = new g10();
        threadActionNodeImpl.w = this.callback;
        return threadActionNodeImpl;
    }

    @Override
    public final void h(nj1 node) {
        g10 actionNode = (g10) node;
        hr0 current = actionNode.w;
        hr0 callback = this.callback;
        if (callback != current) {
            actionNode.w = callback;
            actionNode.U0();
        }
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
