/*
 * Stand-in: the multimap key-set view that SortedKeySetView extends, a raw set over the keys of
 * one map g (see LibraryInternals.kt); it iterates, counts and removes through g.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public abstract class z0 extends AbstractSet {
    public final Map g;

    public z0(el1 owner, Map map) {
        this.g = map;
    }

    @Override
    public Iterator iterator() {
        return g.keySet().iterator();
    }

    @Override
    public int size() {
        return g.size();
    }
}
