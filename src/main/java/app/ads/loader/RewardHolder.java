/*
 * Loads a rewarded video through the mediation SDK for one activity, waiting for the SDK
 * configuration when it is not loaded yet. load stores placement and orientation in fields, then
 * either calls loadAd directly or registers configCallback, which replays loadAd with those stored
 * values. loadAd builds a muted request with a custom-data map and the OAID from MiitHelper as
 * user ID, and hands load results to the constructor's callback. getRewardAd returns the latest
 * ad, and destroy releases it and clears the references.
 */
package app.ads.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

import app.analytics.params.keys.StringDecoder;

/**
 * 激励视频加载器
 */
public class RewardHolder {
    public Activity activity;
    public GMRewardedAdLoadCallback loadCallback;
    public GMRewardAd rewardAd;
    public String placementId;
    /**
     * Kept with placementId so the deferred load can pass the same orientation to setOrientation.
     */
    public int orientation;

    static {
        StringDecoder.decode("");
    }

    public RewardHolder(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    public void destroy() {
        if (this.rewardAd != null) {
            this.rewardAd.destroy();
        }
        this.activity = null;
        this.loadCallback = null;
        // Without this, a later config notification could run loadAd after activity and
        // loadCallback were cleared.
        GMMediationAdSdk.unregisterConfigCallback(this.configCallback);
    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(placementId, orientation);
        }
    };

    public void load(String placementId, int orientation) {
        // Both fields are set before the check because configCallback reads the fields, not these
        // parameters.
        this.orientation = orientation;
        this.placementId = placementId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            this.loadAd(placementId, orientation);
        } else {
            GMMediationAdSdk.registerConfigCallback(this.configCallback);
        }
    }

    public final void loadAd(String placementId, int orientation) {
        this.rewardAd = new GMRewardAd(this.activity, placementId);
        // In a HashMap a repeated key overwrites the earlier value, so the map holds one entry per
        // distinct decoded key.
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // Sound is off twice over, muted and volume 0; rendering avoids SurfaceView, and bid
        // notification is on.
        GMAdSlotRewardVideo request = new GMAdSlotRewardVideo
                .Builder()
                .setMuted(true)
                .setVolume(0)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(map)
                .setUserID(MiitHelper.getOAID())
                .setUseSurfaceView(false)
                .setOrientation(orientation)
                .setBidNotify(true)
                .build();
        // Results go to the constructor's callback, and the ad stored just above is what
        // getRewardAd returns.
        this.rewardAd.loadAd(request, this.loadCallback);
    }
}
