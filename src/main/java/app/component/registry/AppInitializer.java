package app.component.registry;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

/**
 * An annotation carrying a numeric value and a {@link zzag} kind.
 */
public @interface AppInitializer {

  int value();

  /**
   * Defaults to zzag.DEFAULT, so only value must be given.
   */
  zzag kind() default zzag.DEFAULT;
}
