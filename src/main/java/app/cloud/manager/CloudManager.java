package app.cloud.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.weldeza.bridge.paster.PasteManager;

import org.cloud.library.AbstractCloudConfig;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.broadcast.receiver.AccessibilityAppScanner;
import app.config.legacy.core.AppRuntime;
import app.store.AssetIndex;
import app.store.CacheEntriesKt;
import app.store.CacheTable;
import cloud.BaseConfig;
import app.store.ForegroundTracker;
import app.store.PropertyCache;
import cloud.CloudEvent;
import cloud.CloudStarter;
import cloud.ExperimentCenter;
import sdk.cloud.config.CloudConfig;

/**
 * The remote config: opens the cloud store (AssetIndex) and starts the experiments (ExperimentCenter), fetches the config from the config server (the app.host setting) at most once per interval
 * (UpdateGate), keeps its switch values, hands its experiment table to the experiments (CacheEntriesKt), persists the last one, tells the callbacks registered for a key when its
 * value changes, and reports the cloud status the splash waits for (sdk.cloud.config.CloudConfig). It is the config
 * provider app.config.legacy.AppContext.getConfig reads: a module's keys are the fields of the JSON object stored
 * under the module's name.
 */
public final class CloudManager implements AppRuntime.ConfigProvider {
    public static final CloudManager INSTANCE = new CloudManager();
    public static final CloudManager instance = INSTANCE;

    /** The config server's path for the config of a product key. */
    public static final String PATH = "/cloud/config";
    static final String PREFS = "cloud_config";
    static final String KEY_BODY = "body";

    private volatile AbstractCloudConfig config;
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final Map<String, Set<AccessibilityAppScanner.AccountManager2>> callbacks = new HashMap<>();
    private final Set<String> actions = Collections.synchronizedSet(new HashSet<>());
    private volatile AccessibilityAppScanner.Listener listener;
    private volatile String[] keys = new String[0];
    private volatile long timeout = 15000L;
    private volatile ConfigGate gate;

    private CloudManager() {
    }

    /** Called by the Application: restores the last config, then fetches a new one if the interval has passed. */
    public void init(Application app, AbstractCloudConfig cloudConfig) {
        setConfig(cloudConfig);
        gate = new ConfigGate(app);
        AppRuntime.setConfigProvider(this);
        load();
        AssetIndex.init();
        ExperimentCenter.INSTANCE.init();
        if (AppContext.initStarted.get()) {
            // the registry starts once per process; an Application created again in it (tests) registers its
            // tracker and network receiver again and fetches
            ForegroundTracker.register(app);
            AppContext.startReceiver();
            CloudStarter.init();
        } else {
            // the registry registers the foreground tracker and the network receivers; its CloudStarter fetches
            AppContext.init(cloudConfig);
        }
    }

    /** Applies the last fetched config kept in the prefs. */
    public void load() {
        ConfigGate g = gate;
        String body = g == null ? null : prefs(g.context).getString(KEY_BODY, null);
        if (body != null) {
            BaseConfig saved = new BaseConfig(productKey());
            try {
                saved.parse(body);
                apply(saved);
            } catch (JSONException ignored) {
            }
        }
    }

    /** PropertyCache's counts of config-file reads: kept in the store off the main thread. */
    public void flush(Map<String, Integer> counts) {
        new Thread(() -> flushDirect(counts), "cloud-store").start();
    }

    public void flushDirect(Map<String, Integer> counts) {
        AssetIndex.updateFileCounts(counts);
    }

    /** An event that may call for a new config: all but going to the background fetch it if the interval passed. */
    public static void handle(CloudEvent event) {
        if (event != CloudEvent.APP_BACKGROUND) {
            INSTANCE.update();
        }
    }

    public static void notifyTagsUpdated(CloudEvent event) {
        handle(event);
    }

    /** From the main thread (ForegroundTracker): the fetch runs on its own thread. */
    public void setState(CloudEvent state) {
        new Thread(() -> handle(state), "cloud-config").start();
    }

    /** Fetches the config unless one was fetched within the interval (or a fetch is running). */
    public void update() {
        ConfigGate g = gate;
        if (g != null && g.isEnabled() && g.needsUpdate()) {
            g.beginCheck(new UpdateGate.ConfigHolder(new BaseConfig(productKey())));
        }
    }

    /** A config file was saved over the old one: its properties are read into the cache again. */
    public void onFileSaved(String fileName) {
        PropertyCache.cacheFile(fileName);
    }

    public static boolean isCloudEnabled() {
        return INSTANCE.config != null;
    }

    public static AbstractCloudConfig getConfig() {
        return INSTANCE.config;
    }

    public void setConfig(AbstractCloudConfig cloudConfig) {
        config = cloudConfig;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setListener(AccessibilityAppScanner.Listener listener) {
        this.listener = listener;
    }

    /** The keys fetched with the config; empty = all. */
    public void setKeys(String... keys) {
        this.keys = keys;
    }

    /** Actions handed on by CCService, kept lower-case. */
    public void process(String... actions) {
        for (String action : actions) {
            if (action != null) {
                this.actions.add(action.toLowerCase(java.util.Locale.US));
            }
        }
    }

    public Set<String> getActions() {
        return new HashSet<>(actions);
    }

    /** Registers a callback told (with the key) when one of these keys changes; no keys = every key. */
    public void load(AccessibilityAppScanner.AccountManager2 callback, String... keys) {
        synchronized (callbacks) {
            for (String key : keys.length == 0 ? new String[]{""} : keys) {
                Set<AccessibilityAppScanner.AccountManager2> set = callbacks.get(key);
                if (set == null) {
                    set = new LinkedHashSet<>();
                    callbacks.put(key, set);
                }
                set.add(callback);
            }
        }
    }

    public String getString(String key, String def) {
        String value = values.get(key);
        return value != null ? value : def;
    }

    /** encKey names the key a value is sealed with on the maker's server; the values fetched here come plain. */
    public String getString(String key, String def, String encKey) {
        return getString(key, def);
    }

    @Override
    public String getConfig(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    @Override
    public String getConfig(String module, String key, String defaultValue) {
        String object = values.get(module);
        if (object != null) {
            try {
                JSONObject json = new JSONObject(object);
                if (json.has(key)) return json.getString(key);
            } catch (JSONException ignored) {
            }
        }
        return defaultValue;
    }

    @Override
    public void setCallback(app.config.legacy.AppContext.ModuleCallback callback, String... modules) {
        load(callback::onCallback, modules);
    }

    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(getString(key, null));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long getLong(String key, long def) {
        try {
            return Long.parseLong(getString(key, null));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private String productKey() {
        AbstractCloudConfig c = config;
        if (c == null) {
            return "";
        }
        String key = TextUtils.isEmpty(c.getPrimaryValue()) ? c.getDefaultValue() : c.getPrimaryValue();
        return key == null ? "" : key;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Takes the fetched values, reports the cloud status and tells the callbacks of each changed key. */
    void apply(BaseConfig fetched) {
        Set<String> changed = new LinkedHashSet<>();
        for (Map.Entry<String, String> entry : fetched.values.entrySet()) {
            if (!Objects.equals(values.put(entry.getKey(), entry.getValue()), entry.getValue())) {
                changed.add(entry.getKey());
            }
        }
        for (String key : new HashSet<>(values.keySet())) {
            if (!fetched.values.containsKey(key)) {
                values.remove(key);
                changed.add(key);
            }
        }
        if (fetched.status == 0 || fetched.status == 1) {
            CloudConfig.setStatus(fetched.status);
        }
        for (String key : changed) {
            Set<AccessibilityAppScanner.AccountManager2> told = new LinkedHashSet<>();
            synchronized (callbacks) {
                if (callbacks.containsKey(key)) told.addAll(callbacks.get(key));
                if (callbacks.containsKey("")) told.addAll(callbacks.get(""));
            }
            for (AccessibilityAppScanner.AccountManager2 callback : told) {
                callback.onResult(key);
            }
        }
    }

    /** Fetches the config over HTTP from the app's server address at most once per interval. */
    final class ConfigGate extends UpdateGate {
        ConfigGate(Context context) {
            super(context);
        }

        @Override
        public boolean isEnabled() {
            return isCloudEnabled();
        }

        @Override
        public String getKey() {
            return "cloud_config_time";
        }

        @Override
        public long getIntervalMillis() {
            return store.SharedPrefs.getLong(context, "cloud_config_interval", 10 * 60 * 1000L);
        }

        @Override
        public void fetchConfig(ConfigHolder holder) {
            AccessibilityAppScanner.Listener l = listener;
            if (l != null) l.onStart();
            try {
                StringBuilder url = new StringBuilder(PasteManager.INSTANCE.getHostName()).append(PATH)
                        .append("?key=").append(URLEncoder.encode(holder.config.productKey, "UTF-8"));
                for (String key : keys) {
                    url.append("&k=").append(URLEncoder.encode(key, "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                connection.setConnectTimeout((int) timeout);
                connection.setReadTimeout((int) timeout);
                if (connection.getResponseCode() == 200) {
                    String body;
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                        body = new String(out.toByteArray(), StandardCharsets.UTF_8);
                    }
                    holder.config.parse(body);
                    prefs(context).edit().putString(KEY_BODY, body).apply();
                    apply(holder.config);
                    if (holder.config.experiments != null) {
                        CacheEntriesKt.save(CacheTable.getRoot(holder.config.experiments));
                    }
                    saveTime();
                }
                connection.disconnect();
            } catch (IOException | JSONException ignored) {
                // the next update() tries again: the time is saved only after a fetch that worked
            } finally {
                checking = false;
                if (l != null) l.onStop();
            }
        }
    }
}
