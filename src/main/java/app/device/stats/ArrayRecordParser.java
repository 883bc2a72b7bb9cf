package app.device.stats;

import android.annotation.SuppressLint;
import android.content.Context;

import app.cpu.config.BaseInfoCollector;
import app.bytecode.emit.MessageWriter;
import app.cache.proto.NativeProbe;
import app.load.task.CachedTask;
import app.cache3.CacheKeys;
import data.flat.buffer.BufferSource;

@SuppressLint("LongLogTag")
public class ArrayRecordParser extends CachedTask {

    public static class Record {
        public int count;
        public byte flag;
        public String label;
        public String value;
        public String[] keys;
    }


    public ArrayRecordParser(Context context, BaseInfoCollector baseInfoCollector) {
        super(context, baseInfoCollector);
    }

    @Override
    public int getKind() {
        return 4;
    }

    @Override
    public CacheKeys.CacheDuration getKeySpec() {
        return null;
    }

    @Override
    public CacheKeys.CacheDuration getAltKeySpec() {
        return null;
    }

    @Override
    public CacheKeys.CacheMode getMode() {
        return CacheKeys.MODE_DEFAULT;
    }

    @Override
    public int getVersion() {
        return 3;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int encode(BufferSource section) {
        Context context = getContext();
        Record getParseResult = NativeProbe.probeRecord(context);
        if (getParseResult != null) {
            int count = getParseResult.count;
            byte flag = getParseResult.flag;
            String label = getParseResult.label;
            String value = getParseResult.value;
            // Strings are added before writeRecord because the record stores their offsets, not
            // the text.
            int labelId = section.addString(label);
            int valuesId = section.addString(value);
            // Stays 0 when keys is null or empty, so no empty vector is written.
            int keysId = 0;
            String[] keys = getParseResult.keys;
            if(keys!=null && keys.length > 0) {
                int[] keyIds = new int[keys.length];
                for (int i=0;i<keys.length;i++){
                    keyIds[i] = section.addString(keys[i]);
                }
                // All key strings must already be in the section before this, since the vector
                // holds their offsets.
                keysId = MessageWriter.writeIntArray(section, keyIds);
            }
            return MessageWriter.writeRecord(section, labelId, keysId, flag, valuesId, count, 0);
        }
        // 0 means no record was written for this task.
        return 0;
    }
}
