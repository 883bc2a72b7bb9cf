package app.device.id;

import android.content.Context;

import static app.device.id.util.ByteCodec.encode;
import static app.analytics.params.keys.StringDecoder.decode;

public class AppKeys {
    static {
        decode("");
    }

    public static final String KEY = encode(new byte[]{});
    public static final String NAME = encode(new byte[]{});

    public static String getPrefsName(Context context) {
        return context.getPackageName() + decode("") + KEY;
    }
}
