package app.barcode.proto;

import app.barcode.result.FieldlessMessage;

/**
 * Message that FileDao holds and CacheBuilder builds. The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class DownloadEntry extends FieldlessMessage {
    public static final DownloadEntry DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DownloadEntry();
        registerDefaultInstance(DownloadEntry.class, DEFAULT_INSTANCE);
    }

    public static DownloadEntry getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static DownloadEntry defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object newBuilder() {
        return new CacheBuilder(null);
    }
}
