/*
 * Looks up string resource i through the application context and shows it with ToastCompat; a null
 * context is ignored.
 */
package app.util;

import android.content.Context;

public final class ResourceToast {

    public static void show(Context context, int i, int i2) {
        if (context == null) {
            return;
        }
        ToastCompat.show(context.getApplicationContext(), context.getApplicationContext().getString(i), i2);
    }
}
