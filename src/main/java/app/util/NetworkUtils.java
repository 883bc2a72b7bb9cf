package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.analytics.params.keys.StringDecoder;
import runtime.jvm.internal.DefaultConstructorMarker;
import runtime.jvm.internal.RuntimeChecks;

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
                return ((ConnectivityManager) systemService).getActiveNetworkInfo();
            }
            throw new NullPointerException(StringDecoder.decode(""));
        }

        public final boolean isNetworkConnected(Context context) {
            RuntimeChecks.checkNotNullParameter(context, StringDecoder.decode(""));
            NetworkInfo networkInfo = getNetworkInfo(context);
            return networkInfo != null && networkInfo.isConnected();
        }
    }
}
