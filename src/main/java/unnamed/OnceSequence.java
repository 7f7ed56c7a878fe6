/*
 * Wraps a sequence so it can be iterated only once. iterator atomically swaps the stored source
 * for null, so a single caller gets the source's iterator even under concurrent calls. Every later
 * call fails with IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
    public final AtomicReference sourceRef;

    public OnceSequence(Sequence source) {
        this.sourceRef = new AtomicReference(source);
    }

    @Override
    public final Iterator iterator() {
        Sequence source = (Sequence) this.sourceRef.getAndSet(null);
        if (source != null) {
            return source.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
