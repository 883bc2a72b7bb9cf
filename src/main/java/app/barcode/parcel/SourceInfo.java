package app.barcode.parcel;

/**
 * Image source of a DetectionParams (its field 3); the tree reads none of its values.
 */
public final class SourceInfo {
}
