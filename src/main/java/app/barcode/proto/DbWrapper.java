/*
 * Message with a version number, an enabled flag and key and name strings, sharing one registered
 * default instance. dynamicMethod serves the base class: by number it reports or records the
 * initialization flag, or returns the field table, a new message, a new BufferPool builder or the
 * default instance.
 */
package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.GeneratedMessageBase;

public final class DbWrapper extends GeneratedMessageBase
        implements ConfigSource {
    public int bitField;
    public int version_;
    public boolean enabled_;
    /**
     * Starts at 2, a value the default branch never writes; that branch stores 1 when its first
     * argument is non-null and 0 otherwise.
     */
    public byte memoizedIsInitialized = 2;
    public String key_ = "";
    public String name_ = "";

    public final int getVersion() {
        // A checker result of 0 is reported as 1, so getVersion never returns 0.
        int aS = AttrDao.checkValue(version_);
        return aS == 0 ? 1 : aS;
    }

    public final String getKey() {
        return key_;
    }

    public final String getName() {
        return name_;
    }

    // Generated-message operations, selected by number.
    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // Method numbers are shifted down by one; method 2 and any code outside 1 to 6 fall into
        // the default branch.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2: {
                Object[] objects = new Object[] {
                    "",
                    "",
                    "",
                    AppHost.INSTANCE,
                    "",
                    "",
                };
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    objects);
            }
            case 3:
                return new DbWrapper();
            case 4:
                return new BufferPool(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
        }
    }

    public static DbWrapper getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static DbWrapper defaultInstance() { return DEFAULT_INSTANCE; }

    public static final DbWrapper DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DbWrapper();
        registerDefaultInstance(DbWrapper.class, DEFAULT_INSTANCE);
    }
}
