/*
 * View of a contiguous range of an IndexedList that stores the root, an offset and a size and
 * forwards each get to the root, so no elements are copied.
 */
package unnamed;

import java.util.List;

public final class ListSlice extends AbstractListBase {
    public final IndexedList root;
    public final int fromIndex;
    public final int size;

    public ListSlice(IndexedList list, int from, int to) {
        super(0);
        this.root = list;
        this.fromIndex = from;

        ListChecks.checkRange(from, to, list.getSize());
        this.size = to - from;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the slice size and then shifted; a slice from 2 to 7 has
        // size 5, and get(1) reads root index 3.
        ListChecks.checkIndex(index, this.size);
        return this.root.get(this.fromIndex + index);
    }

    /**
     * Returns the number of elements in this list.
     */
    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int from, int to) {
        ListChecks.checkRange(from, to, this.size);
        // Slices of slices point straight at the root with combined offsets, so subList(1, 3) of
        // that slice becomes root range 3 to 5 and lookups never chain.
        return new ListSlice(this.root, this.fromIndex + from, this.fromIndex + to);
    }

}
