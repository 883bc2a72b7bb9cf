package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.GeneratedMessageBase;

/**
 * Message that FileDao holds and CacheBuilder builds. The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class DownloadEntry extends GeneratedMessageBase implements ConfigSource {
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
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DownloadEntry();
            case 4:
                return new CacheBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
