package app.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.weldeza.bridge.paster.PasteManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.crash.config2.AppConfig;
import hera.crashlog.PersistentStore;

/**
 * Sends the recorded crash reports (the stores AppInfo.createStore keeps in CacheFiles.getCacheRoot) to the crash server,
 * {host}/crash/report with host = PasteManager.getHostName(), one JSON POST each (error, collected values), once the
 * user agreed to the privacy agreement; a report is deleted once the server
 * took it, and kept for the next send otherwise.
 */
public class ReportSender {
    public static final String PATH = "/crash/report";
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final AppConfig config;

    public ReportSender(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }

    public void delay(long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(this::send, millis);
    }

    public void send() {
        if (!AccountManager2.shouldReport(context)) return;
        final File dir = CacheFiles.getCacheRoot(context);
        executor.execute(() -> {
            File[] reports = dir.listFiles(file -> file.isFile() && file.getName().endsWith(AppInfo.STORE_SUFFIX));
            if (reports == null) return;
            for (File report : reports) {
                if (upload(report)) report.delete();
            }
        });
    }

    private boolean upload(File report) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(report))) {
            PersistentStore store = (PersistentStore) in.readObject();
            JSONObject json = new JSONObject();
            json.put("package", config.getAppPackageName());
            json.put("version", config.getVersionCode());
            if (store.error != null) json.put("error", Log.getStackTraceString(store.error));
            json.put("values", new JSONObject(store.memoryStore.values));
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            HttpURLConnection connection = (HttpURLConnection) new URL(PasteManager.INSTANCE.getHostName() + PATH).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            return code / 100 == 2;
        } catch (Exception e) {
            return false;
        }
    }
}
