package app.lib.services.sdk.common.api.internal;

import android.os.Handler;

import com.google.android.gms.common.api.internal.ApiKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The owner of the models: the handler their work is posted to and the model registered for each
 * API key.
 */
public final class AppInfo {
    public final Handler handler;
    public final Map<ApiKey<?>, ModelBuilder> modelMap = new ConcurrentHashMap<>();

    public AppInfo(Handler handler) {
        this.handler = handler;
    }

    public static Handler getHandler(AppInfo appInfo) {
        return appInfo.handler;
    }

    public static Map<ApiKey<?>, ModelBuilder> getModelMap(AppInfo appInfo) {
        return appInfo.modelMap;
    }
}
