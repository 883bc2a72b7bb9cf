package app.barcode.parcel;

/**
 * Detector configuration of a DetectionParams (its field 1); the tree reads none of its values.
 */
public final class DetectorConfig {
}
