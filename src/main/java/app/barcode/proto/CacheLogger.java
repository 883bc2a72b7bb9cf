/*
 * Stateless predicate with one shared INSTANCE; it rejects every number outside 0 to 2, negatives
 * included.
 */
package app.barcode.proto;

import app.barcode.result.IntPredicate;

public final class CacheLogger implements IntPredicate {
  public static final IntPredicate INSTANCE = new CacheLogger();

  // Accepts the numbers 0, 1 and 2.
  @Override
  public final boolean test(int number) {
    return number == 0 || number == 1 || number == 2;
  }
}
