package barcode.scanner.options.api;

/**
 * Empty interface with no methods, constants or type parameters.
 */
public interface AccountManager2 {
}
