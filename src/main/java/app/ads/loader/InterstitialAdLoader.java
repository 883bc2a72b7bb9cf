/*
 * Loads an interstitial full-screen ad through the mediation SDK and defers until the SDK's
 * configuration is loaded. load records codeId before choosing a path, since configCallback
 * replays loadAd with that field after the SDK signals its config. loadAd builds a fresh
 * GMInterstitialFullAd and its slot, then passes loadCallback to the SDK. destroy ends the ad and
 * removes the pending callback.
 */
package app.ads.loader;

import android.app.Activity;

import app.analytics.params.keys.StringDecoder;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

public class InterstitialAdLoader {

    private static final String TAG = StringDecoder.decode("") + InterstitialAdLoader.class.getSimpleName();

    public Activity activity;

    public GMInterstitialFullAd interstitialAd;

    public GMInterstitialFullAdLoadCallback loadCallback;

    public String codeId;

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(codeId);
        }
    };

    public InterstitialAdLoader(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    /**
     * After this, the activity and the callback are null, so this instance cannot load again.
     */
    public void destroy() {
        if (interstitialAd != null) interstitialAd.destroy();
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public void load(String codeId) {
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(codeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public GMInterstitialFullAd getInterstitialAd() {
        return interstitialAd;
    }

    public final void loadAd(String codeId) {
        interstitialAd = new GMInterstitialFullAd(activity, codeId);

        // The custom data holds a single entry whose key and value both come from StringDecoder.
        Map<String, String> customData = new HashMap<>();
        customData.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // The slot fixes a 600 by 600 image size, half volume, orientation constant 2 and the OAID
        // as the user id. Unlike the full video loader, the orientation here is not a parameter.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setUserID(MiitHelper.getOAID())
                .setCustomData(customData)
                .setOrientation(2)
                .setBidNotify(true)
                .build();
        interstitialAd.loadAd(adSlot, loadCallback);
    }
}
