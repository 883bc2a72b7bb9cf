/*
 * Always hands 4 to AppContext and ignores the reserveNumber argument.
 */
package app.collect.internal;

import app.rpc.collect.AppContext;

public final class FixedIterator extends AppContext {
  public FixedIterator(int reserveNumber) {
    super(4);
  }
}
