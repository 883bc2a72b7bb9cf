/*
 * Reads the default display's refresh rate and its width, height and density, and writes them to
 * the caller's buffer as a stats record. It returns that record's offset, or 0 when the window
 * service is unavailable.
 */
package app.device.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.load.task.CachedTask;
import app.cpu.config.BaseInfoCollector;
import app.bytecode.emit.Stats;

import lib.buffer.core.BufferSource;

import app.cache3.CacheKeys.CacheDuration;

@SuppressLint("LongLogTag")
public class DisplayProbe extends CachedTask {
    public DisplayProbe(Context context, BaseInfoCollector bridge) {
        super(context, bridge);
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
    public int getFeatureId() {
        return 26;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int compute(BufferSource allocator) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // A null window service yields 0, so the caller gets no record offset.
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        float fps = display.getRefreshRate();
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the object passed to it in place.
        display.getMetrics(metrics);
        // Width, height and density are each cast to short. For example, 1080x2400 at 420 dpi
        // gives the vector {1080, 2400, 420}.
        short w = (short) metrics.widthPixels;
        short h = (short) metrics.heightPixels;
        short density = (short) metrics.densityDpi;
        // The short vector has to be written first because createStats takes its offset as an
        // argument.
        int offset = Stats.createShortVector(allocator, new short[]{w, h, density});
        return Stats.createStats(allocator, fps, offset);
    }

}
