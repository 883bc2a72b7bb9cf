package app.barcode.parcel;

import androidx.annotation.Nullable;

/**
 * Equals/hashCode methods that always throw {@link NullPointerException}.
 */
public final class ThrowingKeyHolder {

  /**
   * Throws {@link NullPointerException}.
   *
   * @throws NullPointerException Always
   */
  @Override
  public final boolean equals(@Nullable Object object) {
    // Throwing null raises NullPointerException, so instances can never serve as map keys.
    throw null;
  }

  /**
   * Throws {@link NullPointerException}.
   *
   * @throws NullPointerException Always
   */
  @Override
  public final int hashCode() {
    throw null;
  }
}
