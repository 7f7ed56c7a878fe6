/*
 * Depth-first iterator over a trie whose node buffers hold data slots first and child nodes after
 * them. nodes keeps one cursor per level, and depth is the level whose cursor currently sits on a
 * data slot. hasMore becomes false once every level is used up. The constructor primes level 0 and
 * calls advance, so hasNext is correct before the first next. remove always throws.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class TrieIterator implements Iterator, KMappedMarker {
    public final TrieNodeCursor[] nodes;
    public boolean hasMore;
    public int depth;

    public TrieIterator(TrieNode root, TrieNodeCursor[] cursors) {
        this.nodes = cursors;
        this.hasMore = true;
        // The data region is twice the number of set bits in dataMap. With 3 bits set there are 6
        // data slots, and child nodes start at index 6.
        cursors[0].reset(root.buffer, Integer.bitCount(root.dataMap) * 2, 0);
        this.depth = 0;
        advance();
    }

    public final void advance() {
        int i = this.depth;
        TrieNodeCursor[] cursors = this.nodes;
        TrieNodeCursor cursor = cursors[i];
        // The current level still has a data slot, so there is nothing to move.
        if (cursor.index < cursor.dataSize) {
            return;
        }
        while (-1 < i) {
            int nextDepth = findNextIndex(i);
            // With no data reachable below the current child slot, the cursor steps past that
            // child and searches again.
            if (nextDepth == -1) {
                TrieNodeCursor levelCursor = cursors[i];
                if (levelCursor.index < levelCursor.buffer.length) {
                    levelCursor.index++;
                    nextDepth = findNextIndex(i);
                }
            }
            if (nextDepth != -1) {
                this.depth = nextDepth;
                return;
            }
            // Once level i is used up, the parent's cursor moves past the child just finished, and
            // the level is cleared to the empty node before going up one level.
            if (i > 0) {
                cursors[i - 1].index++;
            }
            cursors[i].reset(TrieNode.EMPTY.buffer, 0, 0);
            i--;
        }
        this.hasMore = false;
    }

    public final int findNextIndex(int i) {
        TrieNodeCursor[] cursors = this.nodes;
        TrieNodeCursor cursor = cursors[i];
        int index = cursor.index;
        if (index < cursor.dataSize) {
            return i;
        }
        Object[] buffer = cursor.buffer;
        // An index past the data region but inside the buffer points at a child node. The next
        // level's cursor is reset onto that child and the search goes down recursively; -1 means
        // the buffer is used up.
        if (index < buffer.length) {
            TrieNode node = (TrieNode) buffer[index];
            // At level 6 the child's whole buffer counts as data, so the search never goes below
            // level 7. The cursor array therefore needs at least 8 entries.
            if (i == 6) {
                cursors[i + 1].reset(node.buffer, node.buffer.length, 0);
            } else {
                cursors[i + 1].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
            }
            return findNextIndex(i + 1);
        }
        return -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override // java.util.Iterator
    public Object next() {
        // Returns the current data slot, then moves to the next one. When nothing is left,
        // IteratorErrors.noSuchElement is called.
        if (this.hasMore) {
            Object next = this.nodes[this.depth].next();
            advance();
            return next;
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
