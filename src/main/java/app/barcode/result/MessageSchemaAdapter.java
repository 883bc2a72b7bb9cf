/*
 * Adapts UnknownFields to the MessageSchema operations, with each override casting its Object
 * arguments and delegating. The getter, setter and makeImmutable methods expect a
 * GeneratedMessageBase and work on its unknownFields field, while the others expect an
 * UnknownFields value itself, so a caller must pass the right kind of object to each.
 */
package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

public final class MessageSchemaAdapter extends MessageSchema {
    public MessageSchemaAdapter() {
    }

    @Override
    public final int getSerializedSize(Object obj) {
        return ((UnknownFields) obj).getSerializedSize();
    }

    @Override
    public final Object newInstance() {
        return UnknownFields.newInstance();
    }

    @Override
    public final Object merge(Object obj, Object obj2) {
        UnknownFields unknownFields = UnknownFields.getDefaultInstance();
        UnknownFields unknownFields3 = (UnknownFields) obj2;
        // When the second set is the shared default instance the first object is returned as it
        // is; otherwise the result comes from UnknownFields.merge.
        return unknownFields3.equals(unknownFields) ? obj : UnknownFields.merge((UnknownFields) obj, unknownFields3);
    }

    /**
     * The tag passed on is the field number shifted left three bits, which leaves the wire-type
     * bits at zero, the varint type; field 5 gives tag 40.
     */
    @Override
    public final void addVarint(Object obj, int i, long j) {
        ((UnknownFields) obj).addVarint(i << 3, Long.valueOf(j));
    }

    @Override
    public final void mergeFrom(Object obj, SchemaReader schemaReader) throws zzer {
        ((UnknownFields) obj).mergeFrom(schemaReader);
    }

    @Override
    public final Object getUnknownFields(Object obj) {
        return ((GeneratedMessageBase) obj).unknownFields;
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((GeneratedMessageBase) obj).unknownFields.makeImmutable();
    }

    @Override
    public final int getSerializedSizeAsMessageSet(Object obj) {
        return ((UnknownFields) obj).getSerializedSizeAsMessageSet();
    }

    @Override
    public final void setUnknownFields(Object obj, Object obj2) {
        ((GeneratedMessageBase) obj).unknownFields = (UnknownFields) obj2;
    }

    @Override
    public final void writeTo(Object obj, SchemaReader schemaReader) throws zzer {
        ((UnknownFields) obj).writeTo(schemaReader);
    }
}
