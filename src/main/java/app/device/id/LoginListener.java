package app.device.id;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class LoginListener {
    public static boolean bindService(
            Context context, Class<?> cls, String action, ServiceConnection conn, int flags) {
        if (context.getApplicationContext().bindService(new Intent(context, cls).setAction(action),
                conn, flags)) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean startActivity(Context context, Intent intent) {
        try {
            context.getApplicationContext().startActivity(intent);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean startActivity(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return startActivity(context, intent);
    }

    public static void startService(Context context, Intent intent) {
        context.getApplicationContext().startService(intent);
    }

    public static void stopService(Context context, Intent intent) {
        context.getApplicationContext().stopService(intent);
    }

    public static void unbindService(Context context, ServiceConnection conn) {
        try {
            context.getApplicationContext().unbindService(conn);
        } catch (Exception ignored) {
        }
    }

    public static Object getSystemService(Context context, String name) {
        return context.getApplicationContext().getSystemService(name);
    }
}
