package app.barcode.parcel;

/**
 * Logging message that InferenceLogConfig2 encodes; the code builds none and reads no member of it.
 */
public final class Request2 {}
