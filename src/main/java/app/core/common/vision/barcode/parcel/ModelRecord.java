package app.core.common.vision.barcode.parcel;

/**
 * Logging message that ModelFieldsDescriptor encodes; the code builds none and reads no member of it.
 */
public final class ModelRecord {}
