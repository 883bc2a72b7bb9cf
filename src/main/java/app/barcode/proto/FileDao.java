/*
 * Message with many optional parts: enum-like kind and mode numbers, code and hash values, name
 * and summary strings, a ratio, an enabled flag, page and flag lists, a tag map and several nested
 * messages. The has methods read presence bits from bitField, and nested-message getters fall back
 * to each type's shared default when the field is null. AdErrorLogger builds instances, and
 * setPage edits the page list after making it modifiable.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

import java.util.List;

import app.barcode.result.ConfigRecord;
import app.barcode.result.ConfigSource;
import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ProtoList;
import app.barcode.result.ProtoMap;

public final class FileDao extends GeneratedMessageBase
        implements ConfigSource {
    /**
     * Each has method tests one bit, from 0x10 for name, doubling up to 0x1000 for hasSettings;
     * for example, bitField 0x30 makes hasName and hasConfig true and hasCatalog false.
     */
    public int bitField;
    public int kind_;
    public int mode_;
    public PageCatalog catalog_;
    public BuildInfo buildInfo_;
    public ConfigRecord config_;
    public PageRef ref_;
    public DbWrapper dbWrapper_;
    public ActionCallback callback_;
    public LoadRequest loadRequest_;
    public DownloadListener2 cacheConfig_;
    public DownloadEntry downloadEntry_;
    public AppInfo appInfo_;
    public double ratio_;
    /**
     * A value of 2 means not yet recorded; the default branch of dynamicMethod overwrites it with
     * 0 or 1.
     */
    public byte memoizedIsInitialized = 2;
    public zzdf code_ = zzdf.zzb;
    public String name_ = "";
    public ProtoList pages_ =
        emptyProtobufList();
    public ProtoMap tags_ =
        emptyMapField();
    public String summary_ = "";
    public ProtoList flags_ =
        emptyProtobufList();
    public boolean enabled_ = true;
    public zzdf hash_ = zzdf.zzb;

    public final int getKind() {
        // A checker result of 0 is reported as 1; getMode follows the same rule with its own
        // checker.
        int aF = ItemTableV1.checkValue(kind_);
        return aF == 0 ? 1 : aF;
    }

    public final int getMode() {
        int aF = ItemTableV2.checkValue(mode_);
        return aF == 0 ? 1 : aF;
    }

    public final zzdf getCode() {
        return code_;
    }

    public final boolean hasName() {
        return (bitField & 0x10) != 0;
    }

    public final String getName() {
        return name_;
    }

    public final List getPagesList() {
        return pages_;
    }

    public final int getPagesCount() {
        return pages_.size();
    }

    public final boolean hasConfig() {
        return (bitField & 0x20) != 0;
    }

    public final ConfigRecord getConfig() {
        // Falls back to the shared default, so callers can read the nested message without testing
        // hasConfig first.
        return config_ == null ? ConfigRecord.getDefaultInstance() : config_;
    }

    public final boolean hasCatalog() {
        return (bitField & 0x40) != 0;
    }

    public final PageCatalog getPageCatalog() {
        return catalog_ == null ? PageCatalog.getDefaultInstance() : catalog_;
    }

    public final boolean hasSummary() {
        return (bitField & 0x80) != 0;
    }

    public final boolean hasRef() {
        return (bitField & 0x100) != 0;
    }

    public final PageRef getRef() {
        return ref_ == null ? PageRef.getDefaultInstance() : ref_;
    }

    public final boolean hasEnabled() {
        return (bitField & 0x200) != 0;
    }

    public final boolean hasDbWrapper() {
        return (bitField & 0x400) != 0;
    }

    public final DbWrapper getDbWrapper() {
        return dbWrapper_ == null ? DbWrapper.defaultInstance() : dbWrapper_;
    }

    public final boolean hasLoadRequest() {
        return (bitField & 0x800) != 0;
    }

    public final LoadRequest getLoadRequest() {
        return loadRequest_ == null ? LoadRequest.getDefaultInstance() : loadRequest_;
    }

    public final boolean hasSettings() {
        return (bitField & 0x1000) != 0;
    }

    public final DownloadEntry getDownloadEntry() {
        return downloadEntry_ == null ? DownloadEntry.getDefault() : downloadEntry_;
    }

    public final DownloadListener2 getCacheConfig() {
        return cacheConfig_ == null ? DownloadListener2.getDefaultInstance() : cacheConfig_;
    }

    public final ActionCallback getCallback() {
        return callback_ == null ? ActionCallback.defaultInstance() : callback_;
    }

    public final BuildInfo getBuildInfo() {
        return buildInfo_ == null ? BuildInfo.defaultInstance() : buildInfo_;
    }

    // Generated-message operations, selected by number.
    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // Method numbers shift down by one; method 2 and any unknown number reach the default
        // branch, which records the flag and returns null.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2: {
                // Built anew on each call; besides blank entries it carries ColumnTable.checker,
                // SchemaTable.INSTANCE and LoginListener.class, the type that setPage stores into
                // pages_.
                Object[] objects = new Object[] {"", "", ColumnTable.checker, "", "", "",
                        SchemaTable.INSTANCE, "", "", "", "", "", "",
                        "", LoginListener.class, "", "",
                        LoginListener.class, "", "", "", "", "", "", "",
                        ""};
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    objects);
            }
            case 3:
                return new FileDao();
            case 4:
                return new AdErrorLogger(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
        }
    }

    public static FileDao defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final FileDao DEFAULT_INSTANCE;

    static {
        // Created and registered once in the static initializer, before any getter can return it.
        DEFAULT_INSTANCE = new FileDao();
        registerDefaultInstance(FileDao.class, DEFAULT_INSTANCE);
    }

    public static void setPage(FileDao instance, int index, LoginListener value) {
        // Throws NullPointerException for a null value before the list is touched, so pages_ never
        // receives null from this method.
        value.getClass();
        ProtoList pages = instance.pages_;
        // A list that cannot be modified is first replaced by a mutable copy stored back into
        // pages_, and the set below writes to that copy.
        if (!pages.isModifiable()) {
            instance.pages_ = mutableCopy(pages);
        }
        instance.pages_.set(index, value);
    }
}
