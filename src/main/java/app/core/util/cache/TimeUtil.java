package app.core.util.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.Calendar;

/**
 * Time and network facts the stats upload rules depend on.
 */
public final class TimeUtil {

    public static boolean isWifi(Context context) {
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isToday(long time) {
        return same(time, Calendar.DAY_OF_YEAR);
    }

    public static boolean isThisWeek(long time) {
        return same(time, Calendar.WEEK_OF_YEAR);
    }

    private static boolean same(long time, int field) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(field) == then.get(field);
    }
}
