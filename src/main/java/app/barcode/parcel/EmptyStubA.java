/*
 * Declares an empty final class that has no members at all.
 */
package app.barcode.parcel;

public final class EmptyStubA {}
