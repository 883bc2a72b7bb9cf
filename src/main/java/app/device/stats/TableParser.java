package app.device.stats;

import android.content.Context;

import java.util.ArrayList;

import app.cpu.config.BaseInfoCollector;
import app.cache.db.EnvironmentInfo;
import app.bytecode.emit.BytecodeEmitter;
import app.bytecode.emit.FreqMath;
import app.cache.proto.DeviceUtils;
import app.load.task.CachedTask;
import app.cpu.tile.CpuFreq;
import app.cache3.CacheKeys;
import data.flat.buffer.BufferSource;
import data.flat.buffer.Table;

/**
 * Encodes section 18 from the configured entries when there are any, otherwise a single entry
 * built from CpuFreq.
 */
public class TableParser extends CachedTask {

    public TableParser(Context context,
                       BaseInfoCollector baseInfoCollector) {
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
    public CacheKeys.CacheMode getMode() {
        return CacheKeys.MODE_PLAIN;
    }

    @Override
    public int getVersion() {
        return 5;
    }

    @Override
    public int getSectionIndex() {
        return 18;
    }

    @Override
    public int encodeSection(BufferSource section) {
        EnvironmentInfo.Config config = getCollector().getConfig();
        if (config != null) {
            // Raw cast: every element is treated as FreqMath, and any other Table type throws
            // ClassCastException in the loop.
            ArrayList<Table> result = (ArrayList) config.getSections().get(18);
            if (result != null) {
                int index = 0;
                int size = result.size();
                if(size > 0) {
                    // Slots are filled in list order, so entries[i] matches result.get(i).
                    int[] entries = new int[size];
                    for (Table t : result) {
                        FreqMath freqMath = (FreqMath) t;
                        int freqCount = freqMath.getCount();
                        float[] freqs =  new float[freqCount];
                        for (int i=0;i<freqCount;i++) {
                            freqs[i] = freqMath.getFreq(i);
                        }
                        int weightCount = freqMath.getSize();
                        float[] weights = new float[weightCount];
                        for (int i=0;i<weightCount;i++) {
                            weights[i] = freqMath.getWeight(i);
                        }
                        String name = freqMath.getName();
                        // Both vectors and the name are written before createEntry, which takes
                        // their offsets.
                        int listId = FreqMath.createFreqsVector(section, freqs);
                        int weightsList = FreqMath.createWeightsVector(section, weights);
                        int nameId = DeviceUtils.getStringId(section,name);
                        int id =  FreqMath.createEntry(section, listId, weightsList, freqMath.getType(), nameId);
                        entries[index] = id;
                        index++;
                    }
                    return BytecodeEmitter.emitSection(section, entries);
                }
            }
        }
        // A null config, a missing list or an empty list all fall through to the superclass
        // encoding.
        return super.encodeSection(section);
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int encode(BufferSource section) {
        float[] freqs = CpuFreq.getFreqs();
        // Offset 0 stands for "no vector" when CpuFreq returns null; the same holds for weights
        // below.
        int listId = 0;
        if (freqs !=null) {
             listId = FreqMath.createFreqsVector(section, freqs);
        }
        float[] weights = CpuFreq.getWeights();
        int weightsList = 0;
        if (weights !=null) {
            weightsList = FreqMath.createWeightsVector(section, weights);
        }
        // No name string is written on this path.
        int name = 0;
        // The fourth argument here is the current time in milliseconds, where the config path
        // passes the entry's type.
        return BytecodeEmitter.emitSection(section, new int[] {
                FreqMath.createEntry(section, listId, weightsList, System.currentTimeMillis(), name)});
    }
}
