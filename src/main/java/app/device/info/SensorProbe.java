/*
 * Enumerates every sensor the SensorManager reports and writes one record per sensor, holding its
 * type, name, string type, version and vendor. A vector of those record offsets is then written
 * and its offset returned. Unlike the other probes here, it overrides getCacheType to return
 * SENSOR. It returns 0 when there is no sensor service or the list is empty.
 */
package app.device.info;

import static app.cache3.CacheKeys.SENSOR;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

import app.load.task.CachedTask;
import app.cpu.config.BaseInfoCollector;
import app.bytecode.emit.PrimitiveEncoder;
import app.bytecode.emit.RecordWriter;
import app.cache.proto.DeviceUtils;

import lib.buffer.core.BufferSource;

import app.cache3.CacheKeys.CacheDuration;
import app.cache3.CacheKeys.CacheType;

@SuppressLint("LongLogTag")
public class SensorProbe extends CachedTask {

    public SensorProbe(Context context, BaseInfoCollector bridge) {
        super(context, bridge);
    }

    @Override
    public CacheType getCacheType() {
        return SENSOR;
    }

    @Override
    public CacheDuration getCacheDuration() {
        return null;
    }

    @Override
    public CacheDuration getDuration() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getFeatureId() {
        return 13;
    }

    @Override
    public int compute(BufferSource allocator) {
        SensorManager sm = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service no record is written and 0 is returned.
        if (sm == null) {
            return 0;
        }
        List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ALL);
        int sensorCount = sensors.size();
        // An empty sensor list returns 0 rather than writing an empty vector.
        if (sensorCount == 0) {
            return 0;
        }
        // Holds one record offset per sensor, in the order getSensorList returned them.
        int[] iRecords = new int[sensorCount];
        for (int i = 0; i < sensorCount; i++) {
            Sensor sensor = sensors.get(i);
            int type = sensor.getType();
            String name = sensor.getName();
            String strType = null;
            // When the flag is off, strType stays null and is still passed to encodeString along
            // with the other strings.
            if (DeviceUtils.supportsStringType) {
                strType = sensor.getStringType();
            }
            int version = sensor.getVersion();
            String vendor = sensor.getVendor();
            // The three strings are encoded as arguments before encodeSensor runs, so each sensor
            // record can refer to their offsets.
            int offset = PrimitiveEncoder.encodeSensor(
                    allocator,
                    type,
                    DeviceUtils.encodeString(allocator, name),
                    DeviceUtils.encodeString(allocator, strType),
                    version, DeviceUtils.encodeString(allocator, vendor));
            iRecords[i] = offset;
        }
        // The offset vector is written only after every sensor record, since it lists their
        // offsets.
        return RecordWriter.writeInts(allocator, iRecords);
    }

}
