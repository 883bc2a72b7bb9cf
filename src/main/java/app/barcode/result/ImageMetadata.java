/*
 * Defines a protobuf-lite style message that holds two repeated lists, a ScanGeometry, a flag, two
 * strings and an int, with a shared default instance registered when the class loads. The message
 * runtime calls dynamicMethod with an operation code to get the memoized initialization byte,
 * schema info, a new instance, a builder or the default instance. getDefaultInstance, instance and
 * defaultInstance all return that same shared object.
 */
package app.barcode.result;

import app.barcode.schema.ScanGeometry;

public final class ImageMetadata extends GeneratedMessageBase implements MessageLiteOrBuilder {
    public static final ImageMetadata DEFAULT_INSTANCE;
    public ProtoList format_;
    public ProtoList rotation_;
    public ScanGeometry bounds_;
    public boolean isInverted_;
    public String rawValue_;
    public int width_;
    public String checksum_;
    public byte memoizedIsInitialized;

    static {
        ImageMetadata imageMetadata = new ImageMetadata();
        DEFAULT_INSTANCE = imageMetadata;
        GeneratedMessageBase.registerDefaultInstance(ImageMetadata.class, imageMetadata);
    }

    public ImageMetadata() {
        // Both lists start as the shared empty list and both strings as "", never null.
        // isInverted_ starts true, unlike the other scalars, which keep Java's zero defaults.
        this.format_ = emptyProtobufList();
        this.rotation_ = emptyProtobufList();
        this.isInverted_ = true;
        this.rawValue_ = "";
        this.checksum_ = "";
        // 2 differs from the 0 and 1 that the set branch writes, so it marks that no result has
        // been stored yet.
        this.memoizedIsInitialized = (byte) 2;
    }

    public static ImageMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImageMetadata instance() {
        return DEFAULT_INSTANCE;
    }

    public static ImageMetadata defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the operation code passed in by the message runtime.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;

            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ImageMetadata();

            case 4:
                // Unlike DetectionConfig, this does not return a MessageBuilder2 over
                // DEFAULT_INSTANCE; it returns an ImageMetadataBuilder constructed with null.
                return new ImageMetadataBuilder(null);

            case 5:
                return DEFAULT_INSTANCE;

            case 1:
            default:
                // Operation code 2, and any code outside 1 to 6, store 1 for a non-null arg0 and 0
                // for null, then return null.
                byte b = arg0 == null ? (byte) 0 : (byte) 1;
                this.memoizedIsInitialized = b;
                return null;
        }
    }
}
