package app.device.stats;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;

import app.cpu.config.BaseInfoCollector;
import app.cache.db.EnvironmentInfo;
import app.bytecode.emit.BytecodeEmitter;
import app.bytecode.emit.Record3;
import app.cache.proto.DeviceUtils;
import app.load.task.CachedTask;
import app.cache3.CacheKeys;
import data.flat.buffer.BufferSource;
import data.flat.buffer.Table;

@SuppressLint("LongLogTag")
public class ItemParser extends CachedTask {

    public ItemParser(Context context, BaseInfoCollector baseInfoCollector) {
        super(context, baseInfoCollector);
    }

    @Override
    public int getKind() {
        return 3;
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
        return 9;
    }

    @Override
    public int getSectionIndex() {
        return 5;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int encode(BufferSource section) {
        EnvironmentInfo.Config config = getCollector().getConfig();
        if (config != null) {
            // Raw cast: every element is treated as Record3, and any other Table type throws
            // ClassCastException in the loop.
            ArrayList<Table> result = (ArrayList) config.getSections().get(5);
            if (result != null) {
                int index = 0;
                int size = result.size();
                if(size > 0) {
                    // Slots are filled in list order, so entries[i] matches result.get(i).
                    int[] entries = new int[size];
                    for (Table t : result) {
                        Record3 fea = (Record3) t;
                        String title = fea.getTitle();
                        String unit = fea.getUnit();
                        String des = fea.getLabel();
                        // All three strings go into the section before create, which only receives
                        // their ids.
                        int titleId = DeviceUtils.getStringId(section,title);
                        int unitId = DeviceUtils.getStringId(section,unit);
                        int desId = DeviceUtils.getStringId(section,des);
                        int id = Record3.create(section, fea.getId(), titleId, fea.getStep(),
                                fea.getLimit(),
                                fea.getAmount(),
                                fea.getMin(),
                                fea.getMax(),
                                fea.getScale(),
                                fea.getFormat(),
                                fea.getFlags(),
                                unitId,
                                fea.getExtra(),
                                desId);
                        entries[index] = id;
                        index++;
                    }
                    return BytecodeEmitter.emitRecords(section, entries);
                }
            }
        }
        // Reached when the config, its list or its entries are missing; the record is all zeros
        // except this enabled byte, which is 1 or 0.
        int enabled = DeviceUtils.isEnabled(getContext()) ? 1 : 0;
        int record = Record3.create(section,0,0,0.0,0.0,0.0,
                0.0F,0.0F,(byte)enabled,
                0,0.0F,0,0L,0);
        return BytecodeEmitter.emitRecords(section, new int[]{record});
    }
}
