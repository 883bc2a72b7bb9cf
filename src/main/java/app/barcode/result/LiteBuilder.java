/*
 * Builder contract: produce a Recorder, fully or partially, and merge another Recorder into this
 * builder.
 */
package app.barcode.result;

public interface LiteBuilder extends Cloneable, MessageLiteOrBuilder {
    Recorder build();

    LiteBuilder mergeFrom(Recorder recorder);

    Recorder buildPartial();
}
