/*
 * Declares, as untyped Object operations, what a message runtime needs per type: creating,
 * merging, sizing, parsing, writing, freezing, and getting or setting unknown fields.
 */
package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

/**
 * Per-type operations on messages passed as Object. mergeFrom and writeTo may throw zzer.
 */
public abstract class MessageSchema {
    public abstract int getSerializedSize(Object obj);

    public abstract Object newInstance();

    /**
     * merge returns an Object, so callers should use the returned value rather than assume obj was
     * changed in place.
     */
    public abstract Object merge(Object obj, Object obj2);

    public abstract void addVarint(Object obj, int i, long j);

    public abstract void mergeFrom(Object obj, SchemaReader schemaReader) throws zzer;

    public abstract Object getUnknownFields(Object obj);

    public abstract void makeImmutable(Object obj);

    public abstract int getSerializedSizeAsMessageSet(Object obj);

    /**
     * Counterpart of getUnknownFields: the second argument is the value to attach to the first.
     */
    public abstract void setUnknownFields(Object obj, Object obj2);

    public abstract void writeTo(Object obj, SchemaReader schemaReader) throws zzer;
}
