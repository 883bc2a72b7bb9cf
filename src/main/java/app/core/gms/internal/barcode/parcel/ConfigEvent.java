package app.core.gms.internal.barcode.parcel;

/**
 * Logging message that DetectionConfigurator encodes; the code builds none and reads no member of it.
 */
public final class ConfigEvent {}
