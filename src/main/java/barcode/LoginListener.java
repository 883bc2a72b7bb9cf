package barcode;

/**
 * Type of the unused third argument of the {@link BarcodeScannerOptions} constructor.
 */
public final class LoginListener {
}
