package app.barcode.result;

/**
 * Operations on a message's repeated fields, addressed by the field's offset in the message
 * object (ListMerger is the lite runtime's).
 */
public abstract class FieldSchema {
    public FieldSchema(ParcelOptions options) {
    }

    public abstract void makeImmutable(Object message, long offset);

    public abstract void mergeList(Object target, Object source, long offset);
}
