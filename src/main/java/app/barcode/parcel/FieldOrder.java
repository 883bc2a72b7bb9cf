package app.barcode.parcel;

/**
 * Field number of an encoded value's getter: its place in the value's field order.
 */
public @interface FieldOrder {
    int order();
}
