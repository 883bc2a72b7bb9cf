/*
 * Base for list iterators that forbid changes: add and set always throw
 * UnsupportedOperationException, and remove is not overridden here.
 */
package app.collect.internal;

import java.util.ListIterator;

import app.rpc.collect.LoginListener;

public abstract class UnmodifiableListIterator extends LoginListener implements ListIterator {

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
