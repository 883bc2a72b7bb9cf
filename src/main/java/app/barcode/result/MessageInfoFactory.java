package app.barcode.result;

/**
 * Source of message schema information; DefaultFactory is its plain implementation.
 */
public interface MessageInfoFactory {
}
