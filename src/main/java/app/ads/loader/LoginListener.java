/*
 * Loads a splash ad sized to the full screen through the mediation SDK. login stores the ad unit
 * id in token, then either calls loadSplash at once or registers configCallback, which logs and
 * calls loadSplash with that token once the config loads. loadSplash replaces splashAd with a new
 * GMSplashAd wired to splashListener and hands the slot and loadCallback to the SDK. destroy
 * unregisters the callback first, then destroys the ad and clears the references.
 */
package app.ads.loader;

import android.app.Activity;

import app.analytics.events.Logger;
import app.analytics.params.keys.StringDecoder;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class LoginListener {

    private static final String TAG = StringDecoder.decode("") + LoginListener.class.getSimpleName();

    public Activity activity;

    public GMSplashAdLoadCallback loadCallback;

    public GMSplashAdListener splashListener;

    /**
     * This is passed into the slot through setForceLoadBottom and is set only by the constructor.
     */
    public boolean forceLoadBottom = false;
    public GMSplashAd splashAd;
    /**
     * This holds the id from the last login call, and the deferred callback reads it.
     */
    public String token;

    public LoginListener(Activity activity, boolean forceLoadBottom, GMSplashAdLoadCallback loadCallback, GMSplashAdListener splashListener) {
        this.activity = activity;
        this.forceLoadBottom = forceLoadBottom;
        this.loadCallback = loadCallback;
        this.splashListener = splashListener;
    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            loadSplash(token);
        }
    };

    /**
     * The callback is unregistered before the ad is destroyed, so no deferred loadSplash can run
     * against the cleared activity.
     */
    public void destroy() {
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (splashAd != null) splashAd.destroy();
        activity = null;
        loadCallback = null;
        splashListener = null;
    }

    public final void loadSplash(String codeId) {
        splashAd = new GMSplashAd(activity, codeId);
        splashAd.setAdSplashListener(splashListener);

        int windowWidth = UIUtils.getScreenWidth(activity);
        int windowHeight = UIUtils.getScreenHeight(activity);

        // The slot uses the screen size in pixels, a timeout of 15000, splash button type and
        // download type 1, bid notification, and the shake button.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(windowWidth, windowHeight)
                .setTimeOut(15000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setForceLoadBottom(forceLoadBottom)
                .setBidNotify(true)
                .setSplashShakeButton(true)
                .build();
        splashAd.loadAd(adSlot, null, loadCallback);
    }

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

    public void login(String codeId) {
        this.token = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            loadSplash(token);
        } else {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }
}
