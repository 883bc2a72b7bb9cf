package app.device.id;

import android.text.TextUtils;

public class LazyStringCache {
    public static String cached = "";

    // Returns the cached value, loading it from preferences while it is empty.
    public static String get() {
        if (TextUtils.isEmpty(cached)) {
            if (TextUtils.isEmpty(cached = PrefsStore.read())) {
                return cached;
            } else {
                return cached;
            }
        } else {
            return cached;
        }
    }
}
