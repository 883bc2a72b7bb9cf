/*
 * Loads one mediation SDK interstitial for an activity, holding the request back until the SDK's
 * remote configuration is ready. load records the placement and either requests at once or
 * registers configCallback, whose configLoad later calls loadAd with the stored placement. loadAd
 * builds a request and sends results to the callback given at construction. destroy releases the
 * ad, drops the activity and callback, and unregisters configCallback.
 */
package app.ads.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import app.analytics.params.keys.StringDecoder;

public class InterstitialHolder {
    private static final String TAG = StringDecoder.decode("IlYDVwYb") + InterstitialHolder.class.getSimpleName();
    public Activity activity;
    public GMInterstitialAdLoadCallback loadCallback;
    public GMInterstitialAd interstitialAd;
    public String placementId;

    public InterstitialHolder(Activity activity, GMInterstitialAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public void destroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.activity = null;
        this.loadCallback = null;
        // Unregistering stops a config notification that arrives after destroy from starting a
        // load with the activity and callback already set to null.
        GMMediationAdSdk.unregisterConfigCallback(this.configCallback);
    }

    /**
     * Reads the placementId field when the notification fires, so it uses the value from the most
     * recent load call.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(placementId);
        }
    };

    public void load(String placementId) {
        // Stored before the config check because the deferred path reaches the placement only
        // through this field.
        this.placementId = placementId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(placementId);
        } else {
            GMMediationAdSdk.registerConfigCallback(this.configCallback);
        }
    }

    public final void loadAd(String placementId) {
        // Each call replaces the previous reference, so getInterstitialAd and destroy act only on
        // the most recent ad.
        interstitialAd = new GMInterstitialAd(activity, placementId);

        // Asks for 600x600 images at half volume, with bid notification on.
        GMAdSlotInterstitial request = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setBidNotify(true)
                .build();
        interstitialAd.loadAd(request, this.loadCallback);
    }

    public GMInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
