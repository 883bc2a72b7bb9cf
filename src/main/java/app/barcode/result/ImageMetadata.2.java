package app.barcode.result;

public final class ImageMetadata extends GeneratedMessageBase implements MessageLiteOrBuilder {
    public static final ImageMetadata DEFAULT_INSTANCE = new ImageMetadata();
    public String rotation = "";
    public int width;
    public int format;

    public final String getDefaultInstance() {
        return this.rotation;
    }
    @Override
    public final Object dynamicMethod(int n, Object object, Object object2) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new AppUpdateChecker(null);
            }
            case 3: {
                return new ImageMetadata();
            }
            case 2: {
                Object[] fields = new Object[]{"", "", ProtoFields.FIELDS, ""};
                return ImageMetadata.newMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 5: 
        }
        return DEFAULT_INSTANCE;
    }
    static {
        GeneratedMessageBase.registerDefaultInstance(ImageMetadata.class, DEFAULT_INSTANCE);
    }
    public static ImageMetadata instance() {
        return DEFAULT_INSTANCE;
    }
    public static ImageMetadata defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public final int getFormatOrDefault() {
        int value = ImageFormat.numberFor(this.format);
        return value == 0 ? 1 : value;
    }
}
