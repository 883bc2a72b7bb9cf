package sdk.platform.info;

import com.weldeza.bridge.paster.PasteManager;

/**
 * Stand-in for the maker's platform SDK's app info (sdk.platform, not served): the app's user id, as the app's
 * settings give it (PasteManager), "" when it has none.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getUid() {
        return PasteManager.INSTANCE.getBuglyId();
    }
}
