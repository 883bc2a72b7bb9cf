package app.barcode.parcel;

/**
 * Logging message that TypeDimsRegistrar encodes; the code builds none and reads no member of it.
 */
public final class DimsInfo {}
