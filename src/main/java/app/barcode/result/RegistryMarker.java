package app.barcode.result;

/**
 * Marker type of the library's registry classes; declares nothing.
 */
public interface RegistryMarker {
}
