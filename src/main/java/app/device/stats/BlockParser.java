package app.device.stats;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;

import app.cpu.config.BaseInfoCollector;
import app.cache.db.EnvironmentInfo;
import app.bytecode.emit.BytecodeEmitter;
import app.bytecode.emit.RecordTable2;
import app.cache.proto.DeviceUtils;
import app.load.task.CachedTask;
import app.cache3.CacheKeys;
import data.flat.buffer.BufferSource;
import data.flat.buffer.Table;

@SuppressLint("LongLogTag")
public class BlockParser extends CachedTask {

    public BlockParser(Context context,BaseInfoCollector baseInfoCollector) {
        super(context, baseInfoCollector);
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
    public int getVersion() {
        return 2;
    }

    @Override
    public int getSectionIndex() {
        return 3;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int encode(BufferSource section) {
        EnvironmentInfo.Config config = getCollector().getConfig();
        if (config != null) {
            ArrayList<Table> result = (ArrayList) config.getSections().get(3);
            // A null or empty list returns 0, the same as having no config.
            if (result !=null && !result.isEmpty()) {
                int index = 0;
                int size = result.size();
                int[] entries = new int[size];
                for (Table t : result) {
                    // Raw cast: any element that is not a RecordTable2 throws ClassCastException.
                    RecordTable2 recordTable = (RecordTable2) t;
                    // The name's string id is computed as an argument, so the string is written
                    // before create runs.
                    int dexId = RecordTable2.create(section, recordTable.getFlags(),
                            recordTable.getCount(),
                            recordTable.getOffset(),
                            recordTable.getInt10(),
                            recordTable.getInt12(),
                            recordTable.getWidth(),
                            recordTable.getHeight(),
                            recordTable.getDepth(),
                            DeviceUtils.getStringId(section, recordTable.getName()));
                    // Slots are filled in list order, so entries[i] matches result.get(i).
                    entries[index] = dexId;
                    index++;
                }
                return BytecodeEmitter.emitTable(section, entries);
            }
        }
        return 0;
    }
}
