package app.collect.internal;

/**
 * Any reserveNumber yields the same superclass setup.
 */
public final class FixedIterator extends LoginListener {
  public FixedIterator(int reserveNumber) {
    super(4);
  }
}
