package app.device.id;

import android.content.Context;

import static app.analytics.params.keys.StringDecoder.decode;

public class AppKeys {
    static {
        decode("");
    }

    public static final String KEY = decode(new String(new byte[]{}));
    public static final String NAME = decode(new String(new byte[]{}));

    public static String getPrefsName(Context context) {
        return context.getPackageName() + decode("") + KEY;
    }
}
