package app.barcode.result;

/**
 * Constructor tag of FieldSchema's subclasses; carries nothing.
 */
public final class ParcelOptions {
}
