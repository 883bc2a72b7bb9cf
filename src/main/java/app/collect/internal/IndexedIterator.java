/*
 * A two-way list iterator over positions 0 to size-1 whose elements come from the abstract get.
 * index is the cursor between elements: next returns get(index) and then moves forward, while
 * previous steps back first and then returns get at the new index. The constructor checks that the
 * starting position lies between 0 and size.
 */
package app.collect.internal;

import java.util.NoSuchElementException;

import app.rpc.collect.AppHost;

/**
 * An iterator over an indexed collection.
 *
 */
public abstract class IndexedIterator extends UnmodifiableListIterator {
  public final int size;
  public int index;

  public IndexedIterator(int size, int position) {
    AppHost.checkPositionIndex(position, size, "index");
    this.size = size;
    this.index = position;
  }

  public abstract Object get(int index);

  @Override
  public final boolean hasNext() {
    return index < size;
  }

  @Override
  public final boolean hasPrevious() {
    return index > 0;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return get(index++);
  }

  @Override
  public final int nextIndex() {
    return index;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return get(--index);
  }

  @Override
  public final int previousIndex() {
    return index - 1;
  }
}
