/*
 * Runnable that refreshes the device identifier in the background and records the outcome. run
 * calls checkState to start or check an identifier lookup, then optionally calls fetchOaid, then
 * passes the resulting state to handleResult (3 success, 2 failure, 1 skipped). fetchOaid sends a
 * request built from ReportCollector and OaidConverter, which parses the binary reply into a
 * DeviceReport. The static success counter modelInfo is shared by every instance in the process,
 * and counters in MultiProcessPrefs are shared across processes.
 */
package app.oaid;

import android.content.Context;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import org.bun.mittmdid.help.MiitHelper;

import app.base.sdk.AppInfo;
import app.device.id.IdServiceConnection;
import app.cache.storage.prefs.MultiProcessPrefs;
import app.net.ApiResult;
import app.net.AppInitializer;
import app.net.convert.Converter;
import app.usertag.UserTagManager;
import app.broadcast.relay.BroadcastRelay;
import app.cache.util.IdentityManager;
import app.cache.util.ResponseParser;
import app.event.monitor.ReportSender.EventReporter;
import app.model.data.tables.RecordTable;
import app.model.data.tables.RootTable;
import device.report.DeviceReport;
import device.report.ReportCollector;
import app.sdk.sdk.sdk.ConfigManager;
import app.analytics.params.keys.StringDecoder;
import stream.DataReader;

/**
 * OaidTask
 * 在后台获取设备标识并记录获取结果。
 */
public class OaidTask implements Runnable {

    /**
     * 触发来源标识
     */
    public final String key;

    /**
     * 是否强行获取?
     */
    public final boolean force;

    /**
     * 获取成功次数
     */
    public static int modelInfo = 0;

    public OaidTask(String key, boolean force) {
        this.key = key;
        this.force = force;
    }

    @Override
    public void run() {
        // Each stage of the run logs a marker with the trigger key, giving a trace of how far the
        // task got.
        EventReporter.log(StringDecoder.decode("") + key);
        checkState();
        EventReporter.log(StringDecoder.decode("") + key);
        int state;
        // Fetching stops once 30 successes have been counted in this process, and otherwise needs
        // force or a foreground app. For example, a non-forced task in the background yields state
        // 1, which handleResult ignores because it acts only on 3 and 2.
        if (modelInfo < 30 && ((force || !AppInfo.isBackground()))) {
            state = fetchOaid();
            EventReporter.log(StringDecoder.decode("") + key);
        } else {
            state = 1;
        }
        EventReporter.log(StringDecoder.decode("") + key);
        handleResult(state);
        EventReporter.log(StringDecoder.decode("") + key);
    }

    /**
     * 检查状态
     */
    public final void checkState() {
        // For forced runs from one of four trigger keys, a persisted counter (default 0) is
        // incremented and clamped: a result of 0 or less becomes 1, and above 4 becomes 3. Stored
        // 4 gives 5, which becomes 3; stored -2 gives -1, which becomes 1.
        if (force && (key.equals(StringDecoder.decode("")) || key.equals(StringDecoder.decode("")) || key.equals(StringDecoder.decode("")) || key.equals(StringDecoder.decode("")))) {
            int beat = MultiProcessPrefs.getInt(StringDecoder.decode(""), 0L) + 1;
            if (beat <= 0) {
                beat = 1;
            } else if (beat > 4) {
                beat = 3;
            }
            MultiProcessPrefs.putLong(StringDecoder.decode(""), beat);
        }
        ResponseParser.reset();
        // When config allows, a lookup through IdServiceConnection starts unless an oaid is
        // already held, in which case the method returns at once. Otherwise it returns early for
        // two keys, invalid config, or an OAID already available from MiitHelper.
        if (ConfigManager.getInstance().getConfig().isAllowed()) {
            if (!TextUtils.isEmpty(IdServiceConnection.oaid)) {
                return;
            }
            new IdServiceConnection(AppInfo.getContext()).start();
        } else if (StringDecoder.decode("").equals(key) || StringDecoder.decode("").equals(key)
                || !ConfigManager.getInstance().getConfig().isValid()
                || !TextUtils.isEmpty(MiitHelper.getOAID())) {
            return;
        }
        try {
            // Reached only when a lookup may still be pending; the 300 ms pause delays the fetch
            // that run performs next, and an interrupt is swallowed.
            Thread.sleep(300L);
        } catch (Exception ignored) {
        }
    }

    /**
     * 结果处理
     *
     * @param state 状态
     */
    public final void handleResult(int state) {
        // Only a successful fetch raises the process-wide count that run checks against 30.
        if (3 == state) {
            modelInfo++;
            if (force) {
                if (key.equals(StringDecoder.decode("")) == false) {
                    // Forced successes, except for one key, decrement the persisted counter. Only
                    // the upper bound is clamped here, so a stored 1 becomes 0.
                    int beat = MultiProcessPrefs.getInt(StringDecoder.decode(""), 0L) - 1;
                    if (beat > 4) {
                        beat = 3;
                    }
                    MultiProcessPrefs.putLong(StringDecoder.decode(""), beat);
                }
            }
            // One key stores 2 on success. On failure, that key stores 1 only while its entry is
            // still 0, so an existing nonzero value is kept.
            if (key.equals(StringDecoder.decode("")) == true) {
                MultiProcessPrefs.putLong(StringDecoder.decode(""), 2L);
            }
            BroadcastRelay.send(AppInfo.getContext(), key);
            UserTagManager.refresh();
        } else if (2 == state && key.equals(StringDecoder.decode("")) == true && MultiProcessPrefs.getInt(StringDecoder.decode(""), 0L) == 0) {
            MultiProcessPrefs.putLong(StringDecoder.decode(""), 1L);
        }
    }

    /**
     * 获取oaid
     *
     * @return 结果标识：3 成功，2 失败
     */
    public final int fetchOaid() {
        Context ctx = AppInfo.getContext();
        // Success requires code 0 and non-null data, which is cast to the DeviceReport produced by
        // OaidConverter.
        ApiResult state = new AppInitializer<>(ctx, new ReportCollector(ctx, key), new OaidConverter(ctx)).start();
        if (0 == state.code && state.data != null) {
            DeviceReport result = (DeviceReport) state.data;
            MultiProcessPrefs.putPrimary(result.key);
            // The offset is set once: only when the report's timestamp is positive and no positive
            // offset is stored yet.
            if (result.timestamp > 0 && MultiProcessPrefs.getOffset() <= 0) {
                MultiProcessPrefs.setOffset(result.timestamp);
            }
            // Only debug builds record and log the report type, and only for types 0 and 1.
            if (AppInfo.isDebug()) {
                if (result.type == 1 || result.type == 0) {
                    MultiProcessPrefs.setStatus(result.type);
                    EventReporter.log(result.type, key);
                }
            }
            IdentityManager.save(ctx, result.version, key);
            IdentityManager.save(result.value, result.status, result.getExtra());
            return 3;
        }
        return 2;
    }

    /**
     * oaid解析器
     */
    public static class OaidConverter extends Converter {

        public OaidConverter(Context ctx) {
            super(ctx);
        }

        @Override
        public void convert(DataReader reader) {
            // Reads one short from the reader and discards it.
            reader.readShort();
        }

        @Override
        public Object convert(ByteBuffer stream) {
            return parse(stream);
        }

        public DeviceReport parse(ByteBuffer stream) {
            // Returns null when either the root table or its record is missing, which fetchOaid
            // treats as failure; otherwise copies the record's fields in constructor order.
            RootTable snapshot = RootTable.read(stream);
            if (null == snapshot) {
                return null;
            }
            RecordTable data = snapshot.getRecord();
            if (data != null) {
                return new DeviceReport(data.getKey(), data.getValue(), data.getStatus(), data.getLongField10(), data.getShortField12(), data.getType(), data.getVersion(), data.isSupported(), data.getCode(), data.getName(), data.getToken(), data.getExtra(), data.getStringField28(), data.getStringField30(), data.getLabel(), data.getSeq(), data.getSource(), data.getHash(), data.getPayload());
            }
            return null;
        }
    }
}
