/*
 * Message type holding a CacheLogger and a ScanOverlayOptions, each with a presence bit in
 * bitField. The static setters fill these in, and ActionCallback edits them only through those
 * setters. dynamicMethod hands out the shared default, fresh instances, builders and message info
 * by request code.
 */
package barcode.scanner.app.schema;

import androidx.annotation.NonNull;

import app.barcode.result.ConfigSource;
import app.barcode.schema.ScanOverlayOptions;
import app.barcode.result.GeneratedMessageBase;

public final class AbstractConverter extends GeneratedMessageBase<AbstractConverter, ActionCallback> implements ConfigSource {
    public static final AbstractConverter DEFAULT_INSTANCE;
    /**
     * Presence bits: setCacheLogger raises 1 and setOverlayOptions raises 2, so calling both on a
     * fresh instance leaves 3.
     */
    public int bitField;
    public CacheLogger cacheLogger;
    public ScanOverlayOptions overlayOptions;

    static {
        AbstractConverter abstractConverter = new AbstractConverter();
        DEFAULT_INSTANCE = abstractConverter;
        GeneratedMessageBase.registerDefaultInstance(AbstractConverter.class, abstractConverter);
    }

    public static void setCacheLogger(AbstractConverter abstractConverter, CacheLogger cacheLogger) {
        // getClass() throws NullPointerException on null before anything is stored, so the bit is
        // never raised for a null field.
        cacheLogger.getClass();
        abstractConverter.cacheLogger = cacheLogger;
        abstractConverter.bitField |= 1;
    }

    public static void setOverlayOptions(AbstractConverter abstractConverter, ScanOverlayOptions scanOverlayOptions) {
        scanOverlayOptions.getClass();
        abstractConverter.overlayOptions = scanOverlayOptions;
        abstractConverter.bitField |= 2;
    }

    public static AbstractConverter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ActionCallback newBuilder() {
        return (ActionCallback) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @NonNull
    public final Object dynamicMethod(int methodToInvoke, @NonNull Object arg0, @NonNull Object arg1) {
        // Request codes are shifted down by one. Code 1 gives the byte 1, 3 the message info, 4 a
        // new AbstractConverter, 5 a new ActionCallback and 6 the default. Any other code returns
        // null.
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
                    return new ActionCallback(null);
                }
                return new AbstractConverter();
            }
            Object[] objectArray = new Object[]{"", "", ""};
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        return (byte) 1;
    }
}
