package app.barcode.parcel;

import androidx.annotation.Nullable;

/**
 * Equals/hashCode methods that always throw {@link NullPointerException}.
 */
public final class ThrowingEqualsHolder {

  /**
   * Throws {@link NullPointerException}.
   *
   * @throws NullPointerException Always
   */
  @Override
  public final boolean equals(@Nullable Object object) {
    // Throwing null raises NullPointerException, so any equals or hash-based lookup on an instance
    // fails.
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
