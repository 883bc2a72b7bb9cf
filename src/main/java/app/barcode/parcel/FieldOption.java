package app.barcode.parcel;

/**
 * Annotation carrying a field id and the encoding of an int field.
 */
public @interface FieldOption {
  /** The field ID */
  int id();

  /**
   * An annotation that leaves type unset gets IntEncoding.DEFAULT.
   */
  IntEncoding type() default IntEncoding.DEFAULT;

  enum IntEncoding { DEFAULT, SIGNED, FIXED }
}
