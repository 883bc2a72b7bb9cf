/*
 * Declares an empty final class with no fields or methods.
 */
package app.core.gms.internal.barcode.parcel;

public final class ConstantsA {}
