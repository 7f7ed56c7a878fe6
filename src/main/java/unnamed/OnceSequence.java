/*
 * Wraps a sequence so it can be iterated only once. iterator atomically swaps the stored source
 * for null, so a single caller gets the source's iterator even under concurrent calls. Every later
 * call goes to Logger.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ElementSequence {
    public final AtomicReference sourceRef;

    public OnceSequence(ElementSequence source) {
        this.sourceRef = new AtomicReference(source);
    }

    @Override // unnamed.ElementSequence
    public final Iterator iterator() {
        ElementSequence source = (ElementSequence) this.sourceRef.getAndSet(null);
        if (source != null) {
            return source.iterator();
        }
        Logger.fail("This sequence can be consumed only once.");
        return null;
    }
}
