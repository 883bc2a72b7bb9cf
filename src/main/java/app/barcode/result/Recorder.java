package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

public interface Recorder extends MessageLiteOrBuilder {
    zzdb getRecord();
    LiteBuilder getKeys();
    LiteBuilder getValues();
    int getCount();
    void record(RecordWriter debugger) throws zzer;
}
