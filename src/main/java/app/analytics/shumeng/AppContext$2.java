/*
 * Background thread that initializes the SDK away from the caller. It prepares the helper, calls
 * Main.init and marks AppContext as initialized. When both a user id and an id were given, it also
 * pushes them into the SDK and caches the query id that the SDK reports back.
 */
package app.analytics.shumeng;

import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.didiglobal.booster.instrument.ShadowThread;

import app.device.id.util.SdkHelper;

public class AppContext$2 extends Thread {
    public final Context val$context;
    public final String val$userId;
    public final String val$id;

    public AppContext$2(String name, Context context, String userId, String id) {
        super(ShadowThread.makeThreadName(name, "\u200borg.shumeng.ShuMUtils$2"));
        val$context = context;
        val$userId = userId;
        val$id = id;
    }

    @Override
    public void run() {
        SdkHelper.prepare(val$context, "du");
        try {
            Main.init(val$context, "YOUR_API_KEY");
            // This flag is set before the calls below because setData and getQueryId return early
            // until initialized is true. setStoreConfig, setData and getQueryId also need started,
            // which only start sets.
            AppContext.getInitialized().set(true);
            if (val$userId != null && val$id != null) {
                AppContext.setStoreConfig(val$context, val$userId);
                AppContext.setData("id", val$id);
                AppContext.getQueryId(val$context, val$userId, null, 1, new BaseListener() {
                    @Override
                    public void handler(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            AppContext.getAndCacheQueryId(s);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            // SDK failures are ignored
        }
    }
}
