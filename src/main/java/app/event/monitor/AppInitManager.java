package app.event.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import app.channel.info.EventReporter;
import app.common.net.AppInfo;
import app.device.id.SharedPrefs;
import com.dalreto.core.impl.IDeviceParams;

/**
 * The device-id engine behind DeviceIdUtils: creates the device id once, keeps it in the id preferences with a backup
 * file beside them (read in that order, so the id survives a lost preferences file), and reports it with the
 * parameters of the registered plugin.
 */
public final class AppInitManager {
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String BACKUP_FILE = "device_id.bak";
    public static final int EVENT_DEVICE_ID = 67262581;

    private static final PluginManager pluginManager = new PluginManager();
    private static String deviceId;
    private static String channel = "";
    private static boolean prepared;

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Loads the kept id, if there is one. */
    public static synchronized void prepare() {
        deviceId = load(AppInfo.getContext());
        prepared = true;
    }

    public static synchronized void setup(String channelName) {
        channel = channelName == null ? "" : channelName;
    }

    /** Creates the id on the first start and keeps it. */
    public static synchronized void start() {
        if (!prepared) prepare();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        persist();
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    /** Reads the id again from where it is kept, restoring a lost copy from the other. */
    public static synchronized void refresh() {
        String kept = load(AppInfo.getContext());
        if (!TextUtils.isEmpty(kept)) {
            deviceId = kept;
            persist();
        }
    }

    /** Writes the id to the preferences and the backup file. */
    public static synchronized void persist() {
        Context context = AppInfo.getContext();
        if (context == null || TextUtils.isEmpty(deviceId)) return;
        if (!deviceId.equals(SharedPrefs.getString(context, KEY_DEVICE_ID, ""))) {
            SharedPrefs.putString(context, KEY_DEVICE_ID, deviceId);
        }
        File backup = new File(context.getFilesDir(), BACKUP_FILE);
        try (FileOutputStream out = new FileOutputStream(backup)) {
            out.write(deviceId.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /** Reports the id with the registered plugin's device parameters. */
    public static void report() {
        String id = getDeviceId();
        if (TextUtils.isEmpty(id)) return;
        IDeviceParams params = pluginManager.get();
        if (params != null && !params.isReportable()) return;
        Map<String, String> values = new TreeMap<>();
        if (params != null && params.shouldCollect()) {
            params.collectParams(values);
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        bundle.putString(KEY_DEVICE_ID, id);
        bundle.putString("channel", channel);
        EventReporter.getInstance().report(EVENT_DEVICE_ID, bundle);
    }

    private static String load(Context context) {
        if (context == null) return null;
        String id = SharedPrefs.getString(context, KEY_DEVICE_ID, "");
        if (!TextUtils.isEmpty(id)) return id;
        File backup = new File(context.getFilesDir(), BACKUP_FILE);
        if (!backup.isFile()) return null;
        try {
            return new String(Files.readAllBytes(backup.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }

    public static final class PluginManager {
        private volatile IDeviceParams params;

        public void register(IDeviceParams params) {
            this.params = params;
        }

        public IDeviceParams get() {
            return params;
        }
    }
}
