package app.collect.internal;

import androidx.annotation.Nullable;

/**
 * A tag made by Tags.of: its code and a second value (Tags gives none).
 */
public final class ConfigBuilder {
  public final String code;
  @Nullable
  public final Object value;

  public ConfigBuilder(String code, @Nullable Object value) {
    this.code = code;
    this.value = value;
  }
}
