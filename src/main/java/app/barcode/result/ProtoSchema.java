/*
 * Interface in which getSchema returns a MessageSchema per class and isSupported answers per
 * class.
 */
package app.barcode.result;

public interface ProtoSchema {
    MessageSchema getSchema(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
