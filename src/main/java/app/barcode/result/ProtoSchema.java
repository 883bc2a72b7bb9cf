package app.barcode.result;

public interface ProtoSchema {
    Schema getSchema(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
