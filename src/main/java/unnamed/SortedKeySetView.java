/*
 * Presents the keys of a SortedMap, held in the inherited field map, as a SortedSet. comparator,
 * first and last delegate to that map. Each range method wraps the matching headMap, subMap or
 * tailMap view in a new SortedKeySetView with the same owner.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends MultimapKeySet implements SortedSet {
   public final MapBasedMultimap owner;

   public SortedKeySetView(MapBasedMultimap owner, SortedMap map) {
      super(owner, map);
      this.owner = owner;
   }

   public SortedMap getSortedMap() {
      return (SortedMap)this.map;
   }

   @Override
   public final Comparator comparator() {
      return this.getSortedMap().comparator();
   }

   @Override
   public final Object first() {
      // firstKey and lastKey throw NoSuchElementException on an empty map, so first() and last()
      // do too.
      return this.getSortedMap().firstKey();
   }

   @Override
   public SortedSet headSet(Object toElement) {
      SortedMap map = this.getSortedMap().headMap(toElement);
      return new SortedKeySetView(this.owner, map);
   }

   @Override
   public final Object last() {
      return this.getSortedMap().lastKey();
   }

   @Override
   public SortedSet subSet(Object fromElement, Object toElement) {
      SortedMap map = this.getSortedMap().subMap(fromElement, toElement);
      return new SortedKeySetView(this.owner, map);
   }

   @Override
   public SortedSet tailSet(Object fromElement) {
      SortedMap map = this.getSortedMap().tailMap(fromElement);
      return new SortedKeySetView(this.owner, map);
   }
}
