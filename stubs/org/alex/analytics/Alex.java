package org.alex.analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.weldeza.bridge.paster.PasteManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.channel.info.core.store.Builder;
import app.common.net.AppInfo;

/**
 * Stand-in for the maker's analytics SDK "Alex" (not served). It queues the events the app logs and uploads them in
 * batches, as a JSON POST to {host}/alex/events (host = PasteManager.getHostName(), the app.host setting): a batch
 * goes when BATCH_SIZE events are queued, or FLUSH_DELAY_MS after the first queued event. Events of a failed upload
 * stay queued for the next one.
 */
public final class Alex {
    public static final int BATCH_SIZE = 100;
    public static final long FLUSH_DELAY_MS = 15000L;
    public static final String PATH = "/alex/events";

    public enum FlushBehavior { AUTO, EXPLICIT_ONLY }

    private static final List<JSONObject> pending = new ArrayList<>();
    private static final ExecutorService uploader = Executors.newSingleThreadExecutor();
    private static long firstPendingAt;
    private static Object owner;

    public static Builder newEventBuilder(String name) {
        return new Builder(name);
    }

    public static void log(String logger, int eventId, Bundle attrs, long time) {
        JSONObject event = new JSONObject();
        try {
            event.put("logger", logger);
            event.put("id", eventId);
            event.put("time", time > 0 ? time : System.currentTimeMillis());
            JSONObject values = new JSONObject();
            if (attrs != null) {
                for (String key : attrs.keySet()) {
                    values.put(key, JSONObject.wrap(attrs.get(key)));
                }
            }
            event.put("attrs", values);
        } catch (Exception ignored) {
        }
        boolean first;
        boolean due;
        synchronized (pending) {
            Object app = AppInfo.getContext();
            if (app != owner) {
                // one queue per running application (a new process starts empty)
                pending.clear();
                owner = app;
            }
            long now = SystemClock.uptimeMillis();
            first = pending.isEmpty() || now < firstPendingAt;
            if (first) firstPendingAt = now;
            pending.add(event);
            due = pending.size() >= BATCH_SIZE || now - firstPendingAt >= FLUSH_DELAY_MS;
        }
        if (due) {
            flush();
        } else if (first) {
            new Handler(Looper.getMainLooper()).postDelayed(Alex::flush, FLUSH_DELAY_MS);
        }
    }

    public static void flush() {
        final List<JSONObject> batch;
        synchronized (pending) {
            if (pending.isEmpty()) return;
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        uploader.execute(() -> {
            if (!upload(batch)) {
                synchronized (pending) {
                    pending.addAll(0, batch);
                }
            }
        });
    }

    private static boolean upload(List<JSONObject> batch) {
        String host = PasteManager.INSTANCE.getHostName();
        if (host == null || host.isEmpty()) return false;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host + PATH).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Content-Type", "application/json");
            byte[] body = new JSONObject().put("events", new JSONArray(batch)).toString().getBytes(StandardCharsets.UTF_8);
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
