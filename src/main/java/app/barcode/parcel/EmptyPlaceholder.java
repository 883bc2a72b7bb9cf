/*
 * Declares a final class with no state and no behaviour.
 */
package app.barcode.parcel;

public final class EmptyPlaceholder {}
