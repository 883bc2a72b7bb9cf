/*
 * Builds a JSON snapshot of the default display during crash collection and saves its text as a
 * file in the store's memory store. collect gets the WindowManager from the context, and
 * getDisplayJson runs each put helper against one shared root JSONObject. Each helper adds its
 * entry only when the running SDK level supports the Display call it uses, so older devices get
 * fewer keys. Flag names are found by reflection in putFlags and cached in flagNames, which
 * flagsToString reads, so putFlags must fill the cache before the flags are rendered. All keys and
 * names come from StringDecoder.
 */
package app.crash.collector;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.params.keys.StringDecoder;

public class DisplayInfoCollector extends BaseCollector {
    /**
     * Maps each flag constant's int value to its field name. putFlags fills it and nothing clears
     * it, so repeated collections add or overwrite entries.
     */
    public final SparseArray<String> flagNames = new SparseArray<>();
    public Context context;

    static {
        // 类加载时预先调用解码器
        StringDecoder.decode("");
    }

    public DisplayInfoCollector(Context context) {
        this.context = context;
    }

    /**
     * Adds the display size as an [x, y] array. Below HONEYCOMB_MR2 (API 13) the key is left out
     * rather than written empty.
     */
    public static void putSize(@NonNull Display display, JSONObject object) throws JSONException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point outSize = new Point();
            display.getSize(outSize);
            JSONArray sizes = new JSONArray(Arrays.asList(outSize.x, outSize.y));
            object.put(StringDecoder.decode(""), sizes);

        }

    }


    /**
     * Uses the same [x, y] layout as putSize but reads getRealSize, which needs API 17.
     */
    public static void putRealSize(@NonNull Display display, JSONObject object) throws JSONException {

        if (Build.VERSION.SDK_INT >= 17) {
            Point outSize = new Point();
            display.getRealSize(outSize);
            JSONArray sizes = new JSONArray(Arrays.asList(outSize.x, outSize.y));
            object.put(StringDecoder.decode(""), sizes);
        }
    }

    /**
     * Puts the smallest and largest sizes the display reports into one child object, each as [x,
     * y], and stores that object under a single key.
     */
    public static void putCurrentSizeRange(@NonNull Display display, @NonNull JSONObject object) throws JSONException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Point smallestSize = new Point();
            Point largestSize = new Point();
            display.getCurrentSizeRange(smallestSize, largestSize);

            JSONObject sizeRange = new JSONObject();
            {
                JSONArray pointSmallest = new JSONArray(Arrays.asList(smallestSize.x, smallestSize.y));
                JSONArray pointLargest = new JSONArray(Arrays.asList(largestSize.x, largestSize.y));
                sizeRange.put(StringDecoder.decode(""), pointSmallest);
                sizeRange.put(StringDecoder.decode(""), pointLargest);
            }
            object.put(StringDecoder.decode(""), sizeRange);
        }
    }

    /**
     * Writes seven metric fields and returns nothing. scaledDensity is appended to a decoded
     * string, so it is stored as text while the other six stay numeric. putMetrics and
     * putRealMetrics both use it, so their child objects share the same keys.
     */
    public static void writeMetrics(@NonNull DisplayMetrics metrics, JSONObject object) throws JSONException {
        object.put(StringDecoder.decode(""), metrics.density)
              .put(StringDecoder.decode(""), metrics.densityDpi)
              .put(StringDecoder.decode(""), StringDecoder.decode("") + metrics.scaledDensity)
              .put(StringDecoder.decode(""), metrics.widthPixels)
              .put(StringDecoder.decode(""), metrics.heightPixels)
              .put(StringDecoder.decode(""), metrics.xdpi)
              .put(StringDecoder.decode(""), metrics.ydpi);
    }


    public static void putName(@NonNull Display display, JSONObject object) throws JSONException {

        if (Build.VERSION.SDK_INT >= 17) {
            object.put(StringDecoder.decode(""), display.getName());

        }
    }

    /**
     * Real metrics come from getRealMetrics (API 17+) and are nested under their own key, apart
     * from the getMetrics values stored by putMetrics.
     */
    public static void putRealMetrics(@NonNull Display display, JSONObject object) throws JSONException {

        if (Build.VERSION.SDK_INT >= 17) {

            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);

            JSONObject metricsData = new JSONObject();
            {
                writeMetrics(metrics, metricsData);
            }
            object.put(StringDecoder.decode(""), metricsData);
        }
    }

    /**
     * Stores the readable rotation name, while getDisplayJson also stores the raw rotation
     * integer.
     */
    public static void putRotation(@NonNull Display display, JSONObject object) throws JSONException {
        object.put(StringDecoder.decode(""), rotationName(display.getRotation()));
    }

    /**
     * Stores [top, left, width, height], not the four edges. For example, a rect from (0,0) to
     * (1080,1920) gives [0, 0, 1080, 1920].
     */
    public static void putRect(@NonNull Display display, JSONObject object) throws JSONException {

        if (Build.VERSION.SDK_INT >= 13) {

            Rect outSize = new Rect();
            display.getRectSize(outSize);
            JSONArray size = new JSONArray(Arrays.asList(outSize.top, outSize.left, outSize.width(), outSize.height()));
            object.put(StringDecoder.decode(""), size);

        }

    }


    public static void putMetrics(@NonNull Display display, JSONObject object) throws JSONException {

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        JSONObject metricsData = new JSONObject();
        {
            writeMetrics(metrics, metricsData);
        }

        object.put(StringDecoder.decode(""), metricsData);
    }


    /**
     * Maps the four Surface rotation constants to decoded names. Any other value falls back to its
     * decimal text, so 5 becomes "5".
     */
    @NonNull
    public static String rotationName(int rotation) {
        switch (rotation) {
          case Surface.ROTATION_0:
            return StringDecoder.decode("");
          case Surface.ROTATION_90:
            return StringDecoder.decode("");
          case Surface.ROTATION_180:
            return StringDecoder.decode("");
          case Surface.ROTATION_270:
            return StringDecoder.decode("");
          default:
            return String.valueOf(rotation);
        }
    }

    public static void putValid(@NonNull Display display, JSONObject object) throws JSONException {

        if (Build.VERSION.SDK_INT >= 17) {
            object.put(StringDecoder.decode(""), display.isValid());
        }
    }

    /**
     * Joins with '+' the names of cached flags whose bits are set in flags. For each cached value,
     * flags & value is positive only when they share a bit, and the name is then looked up under
     * that masked result. For single-bit constants the masked result equals the value: with cached
     * values 1 and 2 and flags 3, the output is name1+name2. It returns an empty string when
     * nothing matches or the cache is empty.
     */
    @NonNull
    public final String flagsToString(int flags) {
        StringBuilder text = new StringBuilder();

        for (int i = 0; i < flagNames.size(); i++) {
            int value = flagNames.keyAt(i);
            int key = flags & value;
            if (key > 0) {
                if (text.length() > 0) {
                    text.append('+');
                }
                text.append(flagNames.get(key));
            }
        }

        return text.toString();
    }

    /**
     * Any JSONException from a helper drops the whole result and returns null, so a partly built
     * object is never returned.
     */
    @Nullable
    public final String getDisplayJson(@NonNull Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        JSONObject root = new JSONObject();

        try {
            {
                putCurrentSizeRange(display, root);

                // putFlags runs here because it is the call that fills flagNames before turning
                // the flags into text.
                putFlags(display, root);

                putMetrics(display, root);

                putRealMetrics(display, root);

                putName(display, root);

                putRealSize(display, root);

                putRect(display, root);

                putSize(display, root);

                putRotation(display, root);

                putValid(display, root);

                // The raw rotation integer sits beside the readable name from putRotation.
                root.put(StringDecoder.decode(""), display.getRotation())
                  .put(StringDecoder.decode(""), display.getRefreshRate());


                root.put(StringDecoder.decode(""), display.getHeight())
                      .put(StringDecoder.decode(""), display.getWidth())
                      .put(StringDecoder.decode(""), display.getPixelFormat());
            }

            return root
              .toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Scans the display class's public fields for names with a decoded prefix, caches each as
     * value to name, then stores the joined names. It needs API 17 for getFlags, and fields that
     * throw IllegalAccessException are skipped.
     */
    public final void putFlags(@NonNull Display display, @NonNull JSONObject root) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {

            int flags = display.getFlags();
            Field[] fields = display.getClass().getFields();
            for (Field field : fields) {
                String name = field.getName();
                if (!name.startsWith(StringDecoder.decode(""))) {
                    continue;
                }

                try {
                    // A null receiver reads the field as a static value.
                    int key = field.getInt(null);
                    flagNames.put(key, field.getName());
                } catch (IllegalAccessException unused) {
                }
            }

            String stringifyFlags = flagsToString(flags);
            root.put(StringDecoder.decode(""), stringifyFlags);
        }
    }

    @Override
    public void collect(HeraStore store, Thread thread, Throwable e) {

        WindowManager mgr = (WindowManager) context.getSystemService(StringDecoder.decode(""));

        Display display = mgr.getDefaultDisplay();
        // The JSON text, or null if building failed, is stored under a decoded file name.
        String display_info = getDisplayJson(display);
        store.getMemoryStore().putFile(StringDecoder.decode(""), display_info);
    }
}
