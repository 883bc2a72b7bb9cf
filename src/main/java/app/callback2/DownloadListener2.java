/*
 * Wraps a Context to answer questions a download component asks: the current wall-clock time, the
 * active network, whether that network is mobile and roaming, and a service id looked up through
 * ServiceLocator. It also cancels notifications. The notification manager is fetched once in the
 * constructor, while the connectivity and telephony services are fetched again on each call.
 */
package app.callback2;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.analytics.params.keys.StringDecoder;

public class DownloadListener2 {

    public Context context;
    public NotificationManager notificationManager;

    public DownloadListener2(Context context) {
        this.context = context;
        notificationManager =
            (NotificationManager) context.getSystemService(StringDecoder.decode(""));
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Returns null when the connectivity service lookup yields null, otherwise whatever
     * getActiveNetworkInfo reports, which may also be null when no network is active; mask plays
     * no part in the result.
     */
    public NetworkInfo activeNetwork(int mask) {
        ConnectivityManager connectivity =
            (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        if (connectivity == null) {
            return null;
        }
        return connectivity.getActiveNetworkInfo();
    }

    public void cancelNotification(long id) {
        // The long id is narrowed to int, so only its low 32 bits choose which notification is
        // cancelled.
        notificationManager.cancel((int) id);
    }

    public Long serviceId() {
        return ServiceLocator.getServiceId(context);
    }

    /**
     * True only when an active network exists, its type is TYPE_MOBILE and the telephony service
     * reports roaming; false when the connectivity service is missing or the active network is not
     * mobile.
     */
    public boolean isRoaming() {
        ConnectivityManager connectivity =
            (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        boolean isMobile = (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE);
        TelephonyManager tm =
            (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        return isMobile && tm.isNetworkRoaming();
    }

}
