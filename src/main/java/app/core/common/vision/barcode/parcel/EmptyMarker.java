/*
 * Empty final class with no fields or methods, usable as a type.
 */
package app.core.common.vision.barcode.parcel;

public final class EmptyMarker {
}
