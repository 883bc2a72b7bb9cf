/*
 * Static helpers that give the screen width in pixels, choose a camera output size for a requested
 * size, and store a value by its runtime type through the shared key-value store.
 */
package app.soundmeter;

import android.content.Context;
import android.util.Size;

import java.util.List;

/**
 * <p>描述：屏幕帮助类</p>
 *
 */
public final class ScreenUtils {

    public static int getScreenWidth(Context activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }


    public static Size getBestSize(boolean allowRotate, int width, int height, List choices) {
        // With rotation allowed, the target is swapped, so a request for 1080 by 1920 is matched
        // as 1920 by 1080.
        int targetWidth = allowRotate ? height : width;
        int targetHeight = allowRotate ? width : height;

        Size best = null;

        for (Object element : choices) {
            Size choice = (Size) element;

            // An exact match returns at once, before any ratio is compared.
            if (choice.getWidth() == targetWidth && choice.getHeight() == targetHeight) {
                return choice;
            }
        }

        // If didn't find it, try to find the closest ratio
        float targetRatio = (float) targetWidth / (float) targetHeight;
        // Starts near the largest float, so the first finite difference replaces it; because the
        // test is strict, a tie keeps the earlier choice.
        float currentRatio = 3.402823E38F;

        for (Object element : choices) {
            Size choice = (Size) element;

            float ratio = (float) choice.getWidth() / (float) choice.getHeight();
            if (Math.abs(targetRatio - ratio) < currentRatio) {
                best = choice;
                currentRatio = Math.abs(targetRatio - ratio);
            }


        }

        // Null when choices is empty.
        return best;
    }


    public static void put(String key, Object value) {
        // Each supported boxed type goes to its own encode overload.
        boolean b = value instanceof String;
        if (b) {
            MmkvHolder.kv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            MmkvHolder.kv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            MmkvHolder.kv.encode(key, (((Boolean) value).booleanValue()));
        } else if (value instanceof Float) {
            MmkvHolder.kv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            MmkvHolder.kv.encode(key, ((Long) value).longValue());
        } else {
            MmkvHolder.kv.encode(key, (String) value);
        }
    }
}
