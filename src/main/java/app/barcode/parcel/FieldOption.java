package app.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

/**
 * Annotation carrying a field id and a {@link zzdi} value.
 */
public @interface FieldOption {
  /** The field ID */
  int id();

  /**
   * An annotation that leaves type unset gets zzdi.DEFAULT.
   */
  zzdi type() default zzdi.DEFAULT;
}
