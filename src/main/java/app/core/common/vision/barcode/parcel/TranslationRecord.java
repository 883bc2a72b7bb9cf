package app.core.common.vision.barcode.parcel;

/**
 * Logging message that FieldInfo encodes; the code builds none and reads no member of it.
 */
public final class TranslationRecord {}
