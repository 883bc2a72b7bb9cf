package app.barcode.parcel;

/**
 * Declares no members; it has only the implicit constructor.
 */
public final class EmptyMarker {}
