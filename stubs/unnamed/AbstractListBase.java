/*
 * Stand-in: the read-only list base that ListSlice extends and the indexed list it slices (see
 * LibraryInternals.kt). size() answers getSize(); the constructor sets the modification count.
 */
package unnamed;

import java.util.AbstractList;

public abstract class AbstractListBase extends AbstractList {
    public AbstractListBase(int modCount) {
        this.modCount = modCount;
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
