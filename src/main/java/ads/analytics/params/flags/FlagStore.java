package ads.analytics.params.flags;

import android.content.Context;

import app.common.net.AppInfo;

/**
 * The ad privacy flags the user has set (SharedPreferences); unset flags give the default.
 */
public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public boolean getBoolean(String key, boolean defaultValue) {
        Context context = AppInfo.getContext();
        return context == null ? defaultValue : context.getSharedPreferences("ad_flags", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
