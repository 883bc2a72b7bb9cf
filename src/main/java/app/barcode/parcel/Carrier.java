package app.barcode.parcel;

/**
 * Type of the argument DetectionParams' constructor takes and never reads.
 */
public final class Carrier {
}
