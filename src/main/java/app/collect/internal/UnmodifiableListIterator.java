package app.collect.internal;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends AbstractIterator implements ListIterator {

  /**
   * Both mutators are final and always throw, so subclasses cannot write through the iterator.
   */
  @Deprecated
  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }
}
