package app.barcode.result;

public final class KnownValueChecker2 implements ValueChecker {
  public static final ValueChecker INSTANCE = new KnownValueChecker2();
  
  @Override
  public final boolean isKnownValue(int paramInt) {
    return paramInt == 0 || paramInt == 1 || paramInt == 2;
  }
}
