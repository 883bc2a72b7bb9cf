/*
 * Defines a message type with a flag word, an int, a repeated list, a string and a byte-data
 * field, built on GeneratedMessageBase. The static block builds one shared default instance and
 * registers it, and parseFrom uses that instance as its template. dynamicMethod is the one
 * dispatch point the base class calls to get the default, a fresh message, a ParserBuilder or the
 * field-layout info, and to read or record the memoized initialization flag.
 */
package app.barcode.proto;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

import java.util.List;

import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ExtensionRegistry;
import app.barcode.result.ProtoList;
import app.barcode.result.ConfigSource;

public final class AbstractConverter
        extends GeneratedMessageBase<AbstractConverter, ParserBuilder>
        implements ConfigSource {
    public static final AbstractConverter DEFAULT_INSTANCE;
    public int bitField0;
    public int flags_;
    /**
     * Memoized initialization flag: 2 means not yet computed, and dynamicMethod replaces it with 0
     * or 1.
     */
    public byte memoizedIsInitialized = 2;
    /**
     * Starts as the list from emptyProtobufList, and getItemsList hands back this same field.
     */
    public ProtoList items_ = emptyProtobufList();
    public String name_ = "";
    public zzdf data_ = zzdf.zzb;

    @NonNull
    public final List getItemsList() {
        return this.items_;
    }

    /**
     * Parsing is templated on the registered default instance, and any parse failure comes out as
     * the declared zzer.
     */
    public static AbstractConverter parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws zzer {
        return (AbstractConverter) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AbstractConverter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // 0: initialization state, 2: message info, 3: new message, 4: new builder, 5: default instance
    @Override
    @NonNull
    public final Object dynamicMethod(int method, @NonNull Object arg0, @NonNull Object arg1) {
        // Shifts the 1-based method code to 0-based cases, so code 1 lands in case 0 and code 6 in
        // case 5.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            // Code 2 and every code outside 1 to 6 land here: a null arg0 records 0, a non-null
            // one records 1, and the result is always null.
            default:
                if (arg0 == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }

                return null;
            case 2:
                // Layout entries handed over with the default instance, including FileDao.class
                // and CacheLogger.INSTANCE alongside the string slots.
                Object[] objects = new Object[]{"", "", FileDao.class, "", CacheLogger.INSTANCE, "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AbstractConverter();
            case 4:
                return new ParserBuilder((AppContext) null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // The same object is registered with the base class by type and then published as
        // DEFAULT_INSTANCE.
        AbstractConverter instance = new AbstractConverter();
        GeneratedMessageBase.registerDefaultInstance(AbstractConverter.class, instance);
        DEFAULT_INSTANCE = instance;
    }
}
