/*
 * Keeps an NTP-corrected clock: refresh queries SNTP with a 10-second timeout and records the
 * server time with the elapsedRealtime of that moment. getCurrentTime extrapolates from that pair
 * and resyncs after an hour, with requests running on the calling thread.
 */
package app.common.net.core;

import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.util.concurrent.ExecutorService;

import org.obvabex.common.net.SntpClient;

import app.analytics.params.keys.StringDecoder;

/**
 * 获取同步后的时间
 */
public class AppContext {

    /**
     * The holder class defers creating the singleton until first access.
     */
    public static class Holder {
        public static final AppContext INSTANCE = new AppContext();

        public static AppContext get() {
            return INSTANCE;
        }
    }

    public static AppContext getInstance() {
        return Holder.get();
    }

    public volatile long ntpRequestElapsed;//ms
    public volatile long ntpTime;//ms
    public SntpClient sntpClient = new SntpClient();
    public ExecutorService executor;

    public AppContext() {
        executor = ShadowExecutors.newOptimizedSingleThreadExecutor(StringDecoder.decode(""));
    }

    /**
     * Example: synced at elapsed 5,000 ms with ntpTime 1,000,000 ms; at elapsed 3,605,000 it
     * returns 4,600,000 and, being an hour past the sync, refreshes for later calls. Before any
     * sync it returns ntpTime after refresh, 0 if that failed.
     */
    public final long getCurrentTime() {
        long now;
        if (0 != ntpTime) {
            now = ntpTime + SystemClock.elapsedRealtime() - ntpRequestElapsed;
            if (now - ntpTime >= 3600000L) {
                refresh(null);
            }
        } else {
            refresh(null);
            now = ntpTime;
        }
        return now;
    }

    public final void refresh(final Callback callback) {
        if (sntpClient.requestTime(StringDecoder.decode(""), 10000)) {
            ntpTime = sntpClient.getNtpTime();
            ntpRequestElapsed = SystemClock.elapsedRealtime();
            if (null != callback) {
                callback.onSuccess(ntpTime);
            }
        } else {
            if (null != callback) {
                callback.onFailure();
            }
        }
    }

    /**
     * 线程阻塞式获取同步准确时间
     *
     * @return 时间 ms
     */
    @WorkerThread
    public static long getNetworkTime() {
        // Blocking network calls are refused on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return getInstance().getCurrentTime();
    }

    public interface Callback {
        void onSuccess(long timeMs);

        void onFailure();
    }
}
