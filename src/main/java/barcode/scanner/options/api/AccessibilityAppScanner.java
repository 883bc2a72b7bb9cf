package barcode.scanner.options.api;

/**
 * Declares no members, so implementing it adds no methods or state.
 */
public interface AccessibilityAppScanner {
}
