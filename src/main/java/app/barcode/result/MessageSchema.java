package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

/**
 * Per-type operations on messages passed as Object. The two read methods may throw zzer.
 */
public abstract class MessageSchema {
    public abstract int hashCode(Object obj);

    public abstract Object newInstance();

    public abstract Object merge(Object obj, Object obj2);

    public abstract void putLong(Object obj, int i, long j);

    public abstract void readFrom(Object obj, SchemaReader schemaReader) throws zzer;

    public abstract Object getFieldObject(Object obj);

    public abstract void makeImmutable(Object obj);

    public abstract int getSerializedSize(Object obj);

    public abstract void copyInto(Object obj, Object obj2);

    public abstract void readFieldsFrom(Object obj, SchemaReader schemaReader) throws zzer;
}
