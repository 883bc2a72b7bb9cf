/*
 * Declares no members, so any class may implement it without adding code.
 */
package barcode.scanner.options.consumer;

public interface AbstractConverter {
}
