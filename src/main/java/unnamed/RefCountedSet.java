package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A thread-safe reference-counted set structure.
 * <p>
 * Tracks how many times {@link #add(Object)} has been called for each object to allow true set semantics. Also allows the
 * caller to check how many references there are for a given element.
 */
public final class RefCountedSet<E> implements Iterable<E> {

  private final Object lock = new Object();
  private final Map<E, Integer> counts = new HashMap<>();
  private Set<E> snapshot = Collections.emptySet();
  private List<E> listSnapshot = Collections.emptyList();

  /**
   * Add an element to the set, or increment the reference count if it has already been added.
   *
   * @param e The element to add.
   */
  public void add(E e) {
    synchronized (lock) {
      // Update the list copy so we still have a consistent backing for old iterators.
      List<E> tmpList = new ArrayList<>(this.listSnapshot);
      tmpList.add(e);
      listSnapshot = Collections.unmodifiableList(tmpList);

      // Update the reference count for this element, and add to the Set snapshot if appropriate.
      Integer count = counts.get(e);
      if (count == null) {
        Set<E> tmpSet = new HashSet<>(this.snapshot);
        tmpSet.add(e);
        snapshot = Collections.unmodifiableSet(tmpSet);
      }
      counts.put(e, count != null ? count + 1 : 1);
    }
  }

  /**
   * Get the current reference count for <code>e</code>
   *
   * @param e The element to check for.
   * @return The reference count for the object.
   */
  public int count(E e) {
    synchronized (lock) {
      return counts.containsKey(e) ? counts.get(e) : 0;
    }
  }

  /**
   * Remove an entry from the set. If this was the last reference, the item is removed from the set.
   *
   * @param e The item to remove.
   */
  public void remove(E e) {
    synchronized (lock) {
      Integer count = counts.get(e);
      if (count == null) {
        return;
      }

      List<E> tmpList = new ArrayList<>(this.listSnapshot);
      tmpList.remove(e);
      listSnapshot = Collections.unmodifiableList(tmpList);

      if (count == 1) {
        counts.remove(e);
        Set<E> tmpSet = new HashSet<>(this.snapshot);
        tmpSet.remove(e);
        snapshot = Collections.unmodifiableSet(tmpSet);
      } else {
        counts.put(e, count - 1);
      }
    }
  }

  /**
   * Retrieve a snapshot of the set as an actual {@link Set}. Changes to this Set will not be reflected in the real
   * RefCountedSet, and changes to the RefCountedSet will not be reflected in the Set.
   *
   * @return An unmodifiable {@link Set} snapshot of the RefCountedSet.
   * @see #iterator()
   */
  public Set<E> asSet() {
    synchronized (lock) {
      return snapshot;
    }
  }

  @Override
  public Iterator<E> iterator() {
    synchronized (lock) {
      return listSnapshot.iterator();
    }
  }

}
