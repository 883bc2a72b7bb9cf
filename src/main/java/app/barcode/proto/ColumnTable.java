/*
 * Integer check that accepts a number exactly when ItemTableV2.convert maps it to something other
 * than 0, shared through one static instance.
 */
package app.barcode.proto;

import app.barcode.result.IntPredicate;

public final class ColumnTable implements IntPredicate {
  public static final IntPredicate checker = new ColumnTable();

  @Override
  public final boolean test(int number) {
    return ItemTableV2.convert(number) != 0;
  }
}
