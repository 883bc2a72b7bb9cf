package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast; the five-argument form is the default-argument bridge the Java callers use
 * (duration, mask of defaulted arguments, marker).
 */
public final class ToastDisplay {
    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT, 0, null);
    }

    public static void show(Context context, CharSequence text, int duration, int mask, Object marker) {
        if (context == null) return;
        Toast.makeText(context, text, (mask & 4) != 0 ? Toast.LENGTH_SHORT : duration).show();
    }
}
