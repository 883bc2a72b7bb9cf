/*
 * Reports whether a network connection is active and connected. The Companion path fetches a
 * system service by a decoded name, casts it to ConnectivityManager and throws when the service is
 * null. The static isNetworkAvailable gets the manager through ContextCompat and treats a missing
 * manager as no connection.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.analytics.params.keys.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkUtils {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NetworkInfo getNetworkInfo(Context context) {
            Object systemService = context.getSystemService(StringDecoder.decode(""));
            if (systemService != null) {
                // A null active NetworkInfo is passed back unchanged and means there is no
                // network.
                return ((ConnectivityManager) systemService).getActiveNetworkInfo();
            }
            throw new NullPointerException(StringDecoder.decode(""));
        }

        public final boolean isNetworkConnected(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            NetworkInfo networkInfo = getNetworkInfo(context);
            // isConnected is asked only when NetworkInfo is non-null, so having no active network
            // gives false.
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = androidx.core.content.ContextCompat.getSystemService(context, ConnectivityManager.class);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
