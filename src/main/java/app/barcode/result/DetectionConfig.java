/*
 * Defines a protobuf-lite style message whose single shared default instance is created and
 * registered with GeneratedMessageBase when the class loads, and which is also the value type of a
 * singular extension stored in PARSER. The message runtime drives each instance through
 * dynamicMethod, which returns the memoized initialization byte, schema info, a fresh instance, a
 * builder or the default instance, depending on the operation code.
 */
package app.barcode.result;

import app.barcode.schema.ScanGeometry;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;

public final class DetectionConfig extends GeneratedMessageBase implements MessageLiteOrBuilder {
    public static final DetectionConfig DEFAULT_INSTANCE;
    public int flags_;
    public long startTimeMs_;
    public long endTimeMs_;
    public ScanGeometry metadata_;
    public static final GeneratedExtension PARSER;
    public byte memoizedIsInitialized;

    static {
        DetectionConfig detectionConfig = new DetectionConfig();
        DEFAULT_INSTANCE = detectionConfig;
        GeneratedMessageBase.registerDefaultInstance(DetectionConfig.class, detectionConfig);
        ScanGeometry defaultBounds = ScanGeometry.defaultInstance();
        DetectionConfig defaultInstance = DEFAULT_INSTANCE;
        // Builds the extension with ScanGeometry's default as the containing message and this
        // class's default as both the default value and the message prototype.
        PARSER = GeneratedMessageBase.newSingularGeneratedExtension(defaultBounds, defaultInstance, defaultInstance, null, 13258261, zzhf.zzk, DetectionConfig.class);
    }

    public DetectionConfig() {
        // Starts at 2, a value the set branch of dynamicMethod never writes, so it shows that no 0
        // or 1 has been stored yet.
        this.memoizedIsInitialized = (byte) 2;
    }

    public static DetectionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the operation code passed in by the message runtime.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;

            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new DetectionConfig();

            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 1:
            default:
                // Operation code 2, and any code outside 1 to 6, end here: store 1 when arg0 is
                // non-null and 0 when it is null, then return null.
                byte b = arg0 == null ? (byte) 0 : (byte) 1;
                this.memoizedIsInitialized = b;
                return null;
        }
    }
}
