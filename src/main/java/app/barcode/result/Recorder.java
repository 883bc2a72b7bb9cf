/*
 * Message contract for serialization: conversion to a zzdf byte string, serialized size, writing
 * to a RecordWriter, and creating builders.
 */
package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

public interface Recorder extends MessageLiteOrBuilder {
    zzdf toByteString();
    LiteBuilder newBuilderForType();
    LiteBuilder toBuilder();
    int getSerializedSize();
    void writeTo(RecordWriter debugger) throws zzer;
}
