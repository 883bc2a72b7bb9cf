package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.pkginfo.AppInfo;

/**
 * The notification of an offered update: its channel, and withdrawing it when nothing is offered.
 */
public class NotificationHelper {

    public static final String CHANNEL = "update";
    public static final int ID = 0x7570;

    public static void prepare(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    /** The offer now standing (null: none): without one, the notification goes. */
    public static void register(Context context, AppInfo app) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && app == null) {
            manager.cancel(ID);
        }
    }
}
