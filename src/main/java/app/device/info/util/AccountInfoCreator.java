package app.device.info.util;

import com.weldeza.bridge.paster.PasteManager;

import app.config2.AppConfig;

/**
 * The app's id and key that DeviceUtil writes into the device request: the id the app is set up with, and the
 * tree's one app key (AppConfig.appKey).
 */
public final class AccountInfoCreator {
    public static String getAppId() {
        return PasteManager.INSTANCE.getAppId();
    }

    public static String getAppKey() {
        return AppConfig.getAppKey();
    }
}
