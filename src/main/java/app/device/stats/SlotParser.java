package app.device.stats;

import android.content.Context;

import app.cpu.config.BaseInfoCollector;
import app.bytecode.emit.FrameWriter;
import app.cache.proto.DeviceUtils;
import app.cache.proto.NativeProbe;
import app.load.task.CachedTask;
import app.cache3.CacheKeys;
import data.flat.buffer.BufferSource;

/**
 * Encodes one frame from NativeProbe info, gated on DeviceUtils support.
 */
public class SlotParser extends CachedTask {

    public SlotParser(Context context,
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
        return CacheKeys.MODE_ALT;
    }   

    @Override
    public int getVersion() {
        return 15;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int encode(BufferSource section) {
        int status = 0;
        Context context = getContext();
        // Unsupported devices return 0 before the probe runs, so nothing is written.
        if (!DeviceUtils.isSupported()) {
            return 0;
        }
        NativeProbe.ProbeInfo info =  NativeProbe.probeInfo(context);
        if (info != null) {
            status =  info.count;
        }
        // the written status only reflects whether the native probe is available
        status = NativeProbe.isAvailable(context) ? 1 : 0;
        // All three strings go into the section before writeFrame, which only receives their ids.
        int index = DeviceUtils.getStringId(section, info.index);
        int label = DeviceUtils.getStringId(section, info.label);
        int alias = DeviceUtils.getStringId(section, info.alias);
        // kind is narrowed to short and status to byte; status is always 0 or 1 here.
        return FrameWriter.writeFrame(section,
                index,
                label,
                alias,
                (short)info.kind,
                info.size,
                info.duration,
                (byte)status);
    }
}
