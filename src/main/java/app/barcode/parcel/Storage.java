package app.barcode.parcel;

/**
 * Logging message that OptionsRegistrar encodes; the code builds none and reads no member of it.
 */
public final class Storage {}
