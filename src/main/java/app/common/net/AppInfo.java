package app.common.net;

import android.content.Context;

/**
 * The process's application context, for code that has none handed in.
 */
public final class AppInfo {
    private static Context context;

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
