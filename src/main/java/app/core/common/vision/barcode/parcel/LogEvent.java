package app.core.common.vision.barcode.parcel;

/**
 * Logging message that LanguageDescriptor encodes; the code builds none and reads no member of it.
 */
public final class LogEvent {}
