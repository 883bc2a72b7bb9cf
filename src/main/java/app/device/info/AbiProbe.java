/*
 * Collects device identity fields (serial, a hardware string, core count, a CPU hardware string
 * and the supported ABI list) and encodes them into the caller's buffer, returning the offset of
 * the finished record. The CachedTask hooks are overridden with fixed values, and compute does all
 * the work.
 */
package app.device.info;

import android.content.Context;
import android.os.Build;

import app.load.task.CachedTask;
import app.cpu.config.BaseInfoCollector;
import app.bytecode.emit.TuningFull;
import app.cache.proto.DeviceUtils;

import lib.buffer.core.BufferSource;

import sdk.arch.abi.AbiResolver;
import app.cache3.CacheKeys.CacheDuration;
import app.device.id.CpuInfo;
import app.device.id.DeviceIds;

public class AbiProbe extends CachedTask {
    public AbiProbe(Context context, BaseInfoCollector bridge) {
        super(context, bridge);
    }

    @Override public CacheDuration getCacheDuration() {
        return null;
    }

    @Override public CacheDuration getDuration() {
        return null;
    }

    @Override public String getKey() {
        return null;
    }

    @Override public int getFeatureId() {
        return 21;
    }


    @Override
    public int compute(BufferSource allocator) {
        String serial = DeviceIds.getSerial();
        String hardware = CpuInfo.getHardware();
        // The core count is narrowed to a short, so any value above 32767 would wrap.
        short numCores = (short) CpuInfo.getCoreCount();
        String cpuHardware = DeviceUtils.getCpuHardware();
        String[] abis;
        // Build.SUPPORTED_ABIS exists from API 21; older releases expose only the primary and
        // secondary ABI fields, so those two are used as a two-element list instead.
        if (Build.VERSION.SDK_INT >= 21) {
            abis = Build.SUPPORTED_ABIS;
        } else {
            abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        int[] abiRecords = AbiResolver.resolve(allocator, abis);
        // When resolve returns null, no ABI vector is written and 0 is passed in its place.
        int abiOffset = abiRecords == null ? 0 : TuningFull.encodeAbiList(allocator, abiRecords);
        // Java evaluates each encodeString argument before encode runs, so the strings are already
        // in the buffer and their offsets are available when the enclosing record is written.
        return TuningFull.encode(allocator,
                allocator.encodeString(serial),
                allocator.encodeString(hardware),
                numCores,
                allocator.encodeString(cpuHardware), abiOffset);
    }


}
