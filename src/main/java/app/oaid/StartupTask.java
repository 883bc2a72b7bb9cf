/*
 * Runs the startup steps in a fixed order: an optional OAID fetch, a connection-type query,
 * Starter.start, recording consent and reading the app id. It then runs SDK setup through
 * PayResult.call with PayResult.timeout, and syncs the settings last. The OAID fetch needs both
 * the policy flag and Android 8.0 (API 26) or higher.
 */
package app.oaid;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Callable;

import org.bun.mittmdid.help.MiitHelper;

import app.bridge.FornaxBridge;
import app.common.net.AppInfo;
import app.common.net.DeviceUtils;
import app.event.monitor.context.AppContext;
import app.cache.util.IdentityManager;
import app.broadcast.relay.Starter;
import app.shumeng.ShumengClient;

import DebugFlags.PayResult;

public class StartupTask implements Runnable {

    @Override
    public void run() {
        Context application = AppInfo.getContext();

        if (AppContext.getSettings().getPolicy().isOaidAllowed() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MiitHelper.getOAID();
        }

        // The results of this call and of getAppId below are discarded.
        DeviceUtils.getConnectionType(AppInfo.getContext());
        Starter.start(application);
        AppContext.getSettings().getPolicy().recordConsent();
        AppInfo.getAppId();

        PayResult.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Setup needs the SDK-init policy, plus either the app not disabled or
                // FornaxBridge unavailable; a disabled app with the bridge available skips it.
                // IdentityManager.load runs only after initSafely.
                if (AppContext.getSettings().getPolicy().isSdkInitAllowed() &&
                        (!AppInfo.isDisabled() || !FornaxBridge.isAvailable())) {
                    ShumengClient.initSafely(AppInfo.getContext(), AppInfo.getAppId(), AppInfo.getChannel());
                    IdentityManager.load();
                }
                // Returns true whether or not setup ran.
                return true;
            }
        }, PayResult.timeout);

        AppContext.getSettings().sync();
    }
}
