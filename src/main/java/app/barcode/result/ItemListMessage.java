/*
 * Message type holding a kind code, a unit and a list of items, with a shared default instance
 * registered once when the class loads. getNormalizedKind maps the raw kind through a lookup so
 * that it never yields 0, and a dispatch method reads or sets a cached initialized flag and makes
 * instances or builders.
 */
package app.barcode.result;

import java.util.List;

public final class ItemListMessage extends GeneratedMessageBase implements ConfigSource {
    public static final ItemListMessage DEFAULT_INSTANCE;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }
    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Returns the items_ field object directly rather than a new list.
     */
    public final List getItemsList() {
        return items_;
    }

    public int bitField0;
    public int kind_;
    public ScanResult2 unit_;
    public ProtoList items_ = emptyProtobufList();
    /**
     * Starts at 2, which dynamicMethod never writes; code 2 replaces it with 0 or 1.
     */
    public byte memoizedIsInitialized = 2;

    public final int getNormalizedKind() {
        // The lookup result 0 is turned into 1, so this never returns 0: a lookup of 0 gives 1,
        // while a lookup of 3 stays 3.
        int lookupKind = CacheTable.lookupKind(kind_);
        return lookupKind == 0 ? 1 : lookupKind;
    }

    @Override
    public final Object dynamicMethod(int i, Object v, Object v2) {
        // i = 1 returns the flag; i = 2, like any code outside 1 to 6, stores 0 for a null v, else
        // 1, and returns null.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            default:
                memoizedIsInitialized = (v == null) ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", MessageInfoFactory.INSTANCE, "", ""});
            case 3:
                return new ItemListMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
