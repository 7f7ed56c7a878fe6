/*
 * Stand-in: the multimap key-set view that SortedKeySetView extends, a raw set over the keys of
 * one map (see LibraryInternals.kt); it iterates, counts and removes through map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public abstract class MultimapKeySet extends AbstractSet {
    public final Map map;

    public MultimapKeySet(MapBasedMultimap owner, Map map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
