package app.barcode.schema;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.MessageLiteOrBuilder;

public final class ScanOverlayOptions extends GeneratedMessageBase implements MessageLiteOrBuilder {
    public static final ScanOverlayOptions DEFAULT_INSTANCE;
    public int bitField;
    public String prefix = "";
    public zzdf prefixStyle = zzdf.zzb;
    public String suffix = "";
    public zzdf suffixStyle = zzdf.zzb;
    public float leftMargin = 0.25f;
    public float topMargin = 0.25f;
    public float rightMargin = 0.5f;
    public float bottomMargin = 0.85f;
    public int alignment = 1;

    static {
        ScanOverlayOptions scanOverlayOptions = new ScanOverlayOptions();
        DEFAULT_INSTANCE = scanOverlayOptions;
        GeneratedMessageBase.registerDefaultInstance(ScanOverlayOptions.class, scanOverlayOptions);
    }

    public ScanOverlayOptions() {
    }

    public static void setPrefixStyle(ScanOverlayOptions scanOverlayOptions, zzdf prefixStyle) {
        prefixStyle.getClass();
        scanOverlayOptions.bitField |= 2;
        scanOverlayOptions.prefixStyle = prefixStyle;
    }

    public static void setSuffixStyle(ScanOverlayOptions scanOverlayOptions, zzdf suffixStyle) {
        suffixStyle.getClass();
        scanOverlayOptions.bitField |= 8;
        scanOverlayOptions.suffixStyle = suffixStyle;
    }

    public static AbstractIterator newBuilder() {
        return (AbstractIterator) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ScanOverlayOptions defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", "", "", "", "", ""};
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new ScanOverlayOptions();
        } else {
            if (i2 == 4) {
                return new AbstractIterator(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
