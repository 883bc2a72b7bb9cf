/*
 * Read-only description of the app and its backend connection settings for login code; the static
 * field runs begin$ once when the interface loads.
 */
package account.login.internal;

import android.os.Bundle;

import app.analytics.params.keys.StringDecoder;

public interface AppInfo {

    static final boolean begin$ = begin$();

    // Runs once when the interface is initialised; the decoded values are discarded.
    static boolean begin$() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        return true;
    }

    boolean isDebug();

    String getHost();

    int[] getPorts();

    String getAppId();

    String getChannelId();

    String getToken();

    String getSignature();

    Bundle getExtras();

    String getBuildTag();

    int getEnvType();
}
