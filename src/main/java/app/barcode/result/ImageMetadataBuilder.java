package app.barcode.result;

public final class ImageMetadataBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {

    public ImageMetadataBuilder(ScanOptions scanOptions) {
        super(ImageMetadataMessage.getDefaultInstance());
    }
}
