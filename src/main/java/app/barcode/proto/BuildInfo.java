/*
 * Message holding a format number and title, version and author strings, with one shared default
 * instance registered at class load. The base class drives it through dynamicMethod, which picks
 * by number among a fixed initialization flag, a field table, a fresh message, a fresh
 * CacheEntryBuilder and the default instance.
 */
package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.GeneratedMessageBase;

public final class BuildInfo extends GeneratedMessageBase
        implements ConfigSource {
    public int bitField;
    public int format_;
    public String title_ = "";
    public String version_ = "";
    public String author_ = "";

    public final String getAuthor() {
        return author_;
    }

    public final String getTitle() {
        return title_;
    }

    public final int getFormat() {
        // A checker result of 0 is reported as 1, so getFormat never returns 0; a checker result
        // of 3 stays 3.
        int aF = FieldValidator.checkValue(format_);
        return aF == 0 ? 1 : aF;
    }

    // Generated-message operations, selected by number.
    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // Codes are shifted down by one, so method 1 lands on case 0; method 2 and any code
        // outside 1 to 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[] {
                    "",
                    "",
                    CacheRecord.INSTANCE,
                    "",
                    "",
                    "",
                };
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    objects);
            }
            case 3:
                return new BuildInfo();
            case 4:
                return new CacheEntryBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static BuildInfo getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static BuildInfo defaultInstance() { return DEFAULT_INSTANCE; }

    public static final BuildInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BuildInfo();
        registerDefaultInstance(BuildInfo.class, DEFAULT_INSTANCE);
    }

    public final String getVersion() {
        return version_;
    }
}
