package app.barcode.result;

/**
 * Marker type of the library's message classes; declares nothing.
 */
public interface SchemaInfo {
}
