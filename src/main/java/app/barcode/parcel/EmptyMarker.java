/*
 * Declares a final class that carries no fields or methods.
 */
package app.barcode.parcel;

public final class EmptyMarker {}
