/*
 * Stand-in: a list that reports its size as getSize(), as ListSlice's root does (see
 * AbstractListBase.java).
 */
package unnamed;

import java.util.List;

public interface IndexedList extends List {
    int getSize();
}
