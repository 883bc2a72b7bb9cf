/*
 * Integer predicate that accepts exactly 0, 1 and 2 and rejects every other value; one shared
 * instance is exposed as INSTANCE.
 */
package app.barcode.result;

public final class KnownValueChecker2 implements IntPredicate {
  public static final IntPredicate INSTANCE = new KnownValueChecker2();
  
  @Override
  public final boolean test(int paramInt) {
    return paramInt == 0 || paramInt == 1 || paramInt == 2;
  }
}
