package app.device.util;

import android.app.Activity;
import android.content.Context;

/**
 * Whether a context can still be used: not null, and not an activity that is finishing or destroyed.
 */
public final class ContextUtil {

    public static boolean isContextValid(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
