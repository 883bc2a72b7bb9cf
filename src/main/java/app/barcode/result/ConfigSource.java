package app.barcode.result;

/**
 * Read side of a message of this library: what its messages and builders implement.
 */
public interface ConfigSource extends MessageLiteOrBuilder {
}
