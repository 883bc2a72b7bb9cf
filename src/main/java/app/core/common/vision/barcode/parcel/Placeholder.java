package app.core.common.vision.barcode.parcel;

/**
 * Declares no fields or methods and cannot be subclassed.
 */
public final class Placeholder {
}
