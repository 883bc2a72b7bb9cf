/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.barcode.parcel;

public final class ReservedHolderB {}
