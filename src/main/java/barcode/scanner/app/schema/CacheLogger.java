/*
 * Message type holding scalar settings with fixed starting values, a name, a points list, a byte
 * value, a LoginListener and a wide message. Its static setters null-check their argument and
 * raise a presence bit in bitField. DetectorConfigBuilder is the builder that newBuilder and
 * dynamicMethod hand out.
 */
package barcode.scanner.app.schema;

import app.barcode.result.ConfigSource;
import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ProtoList;
import app.barcode.schema.DetectorConfigBuilder;
import app.barcode.result.ProtoMessageWide;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class CacheLogger extends GeneratedMessageBase implements ConfigSource {
    public static final CacheLogger DEFAULT_INSTANCE;
    /**
     * Presence bits: setValue raises 2 and setLoginListener raises 32, so calling both on a fresh
     * instance gives 34.
     */
    public int bitField;
    public LoginListener loginListener;
    /**
     * Every new instance, DEFAULT_INSTANCE included, starts from these initializers. An untouched
     * message therefore reads frameRate 4 and frameWidth 320 rather than zero.
     */
    public int frameRate = 4;
    public int frameWidth = 320;
    public String name = "";
    public ProtoList points = GeneratedMessageBase.emptyProtobufList();
    public float ratio = 0.05F;
    public int retries = 2;
    public int scanMode = 1;
    public float threshold = 0.5F;
    public int limit = 10;
    public zzdf value = zzdf.zzb;
    public ProtoMessageWide wideMessage;

    static {
        CacheLogger cacheLogger = new CacheLogger();
        DEFAULT_INSTANCE = cacheLogger;
        GeneratedMessageBase.registerDefaultInstance(CacheLogger.class, cacheLogger);
    }

    public static void setValue(CacheLogger cacheLogger, zzdf zzdf) {
        // getClass() throws NullPointerException on null before the bit is raised, so bit 2 is
        // never set with a null value.
        zzdf.getClass();
        cacheLogger.bitField |= 2;
        cacheLogger.value = zzdf;
    }

    public static void setLoginListener(CacheLogger cacheLogger, LoginListener loginListener) {
        loginListener.getClass();
        cacheLogger.loginListener = loginListener;
        cacheLogger.bitField |= 32;
    }

    public static CacheLogger getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DetectorConfigBuilder newBuilder() {
        return (DetectorConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Request code minus one: 1 yields the byte 1, 3 the message info, 4 a new CacheLogger, 5
        // a new DetectorConfigBuilder and 6 the default. Any other code returns null.
        int n = methodToInvoke - 1;
        if (n != 0) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DetectorConfigBuilder(null);
                }
                return new CacheLogger();
            }
            Object[] objectArray = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        return (byte) 1;
    }
}
