/*
 * Implements MessageInfoFactory with an empty body and adds no members of its own.
 */
package app.barcode.result;

public final class DefaultFactory implements MessageInfoFactory {
}
