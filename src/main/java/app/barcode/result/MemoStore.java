package app.barcode.result;

/**
 * Message that ProtoMessage holds and MessageLiteBase builds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class MemoStore extends FieldlessMessage {
    public static final MemoStore DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MemoStore();
        registerDefaultInstance(MemoStore.class, DEFAULT_INSTANCE);
    }

    public static MemoStore getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object newBuilder() {
        return new MessageLiteBase(null);
    }
}
