package app.barcode.parcel;

/**
 * Logging message that LogSchema and InferenceLogConfig encode; the code builds none and reads no member of it.
 */
public final class LogEvent {}
