package app.utils.compress.DaoHolder;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.WeakHashMap;

/**
 * The loading dialog of a screen: attach gives the activity its dialog, show opens it.
 */
public final class DialogHelper {
    public static final WeakHashMap<Activity, ProgressDialog> dialogs = new WeakHashMap<>();

    public static void attach(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialogs.put(activity, dialog);
    }

    public static void show(Activity activity) {
        ProgressDialog dialog = dialogs.get(activity);
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
