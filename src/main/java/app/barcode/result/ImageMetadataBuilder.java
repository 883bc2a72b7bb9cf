/*
 * Builder that starts from the ImageMetadata default instance, passed to the MessageBuilder2
 * constructor.
 */
package app.barcode.result;

public final class ImageMetadataBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {

    public ImageMetadataBuilder(ExtensionRegistry registry) {
        super(ImageMetadata.getDefaultInstance());
    }
}
