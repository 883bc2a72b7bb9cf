package app.barcode.parcel;

/**
 * Logging message that SupportedFormatsSchema encodes; the code builds none and reads no member of it.
 */
public final class SupportedFormatsInfo {}
