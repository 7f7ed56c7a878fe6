/*
 * Read-only collection of every value in a ReadOnlyMultimap, across all of its keys. Iteration
 * goes through ValueIterator.
 */
package unnamed;

import java.util.Iterator;

public final class KeysView extends ReadOnlyCollection {
    public final transient ReadOnlyMultimap map;

    public KeysView(ReadOnlyMultimap multimap) {
        this.map = multimap;
    }

    @Override // unnamed.ReadOnlyCollection
    public final int copyIntoArray(Object[] objArr, int i) {
        ReadOnlyListIterator it = ((ReadOnlyList) this.map.map.values()).listIterator(0);
        while (it.hasNext()) {
            i = ((ReadOnlyCollection) it.next()).copyIntoArray(objArr, i);
        }
        return i;
    }

    @Override // java.util.AbstractCollection
    public final boolean contains(Object obj) {
        // Membership is answered by the multimap's containsValue, not by walking this view.
        return this.map.containsValue(obj);
    }

    @Override // unnamed.ReadOnlyCollection
    public final ReadOnlyIterator readOnlyIterator() {
        this.map.getClass();
        return new ValueIterator(this.map);
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return readOnlyIterator();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Size is the multimap's stored totalSize; the values are not counted here.
        return this.map.totalSize;
    }
}
