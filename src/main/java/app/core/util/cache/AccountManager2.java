package app.core.util.cache;

import android.content.Context;

import app.analytics.params.keys.StringDecoder;
import app.device.id.StringCodec;
import app.common.net.core.NetworkUtils;

public class AccountManager2 {
    public static String timestampToken(Context context) {
        return StringCodec.encode(StringDecoder.decode("") + System.currentTimeMillis());
    }

    public static int connectionType(Context context) {
        return NetworkUtils.getConnectionType(context);
    }
}
