/*
 * Loads a full-screen video ad through the mediation SDK and waits for the SDK's configuration if
 * it is not loaded yet. load stores codeId and orientation first, because configCallback calls
 * loadAd with those fields once configuration arrives. loadAd creates a new GMFullVideoAd on each
 * call and hands the built slot and loadCallback to the SDK. destroy tears the ad down and
 * unregisters the callback.
 */
package app.ads.loader;

import android.app.Activity;

import app.analytics.params.keys.StringDecoder;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

public class FullVideoAdLoader {

    private static final String TAG = StringDecoder.decode("") + FullVideoAdLoader.class.getSimpleName();

    public Activity activity;

    public GMFullVideoAd fullVideoAd;

    public GMFullVideoAdLoadCallback loadCallback;

    public String codeId;

    /**
     * The orientation is passed straight into the slot builder, and it is kept so that a deferred
     * load uses the same value.
     */
    public int orientation;

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(codeId, orientation);
        }
    };

    public FullVideoAdLoader(Activity activity, GMFullVideoAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    /**
     * This clears activity and loadCallback, so a loadAd after destroy would build the ad with a
     * null activity. Unregistering keeps a deferred load from starting.
     */
    public void destroy() {
        if (fullVideoAd != null) fullVideoAd.destroy();
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public void load(String codeId, int orientation) {
        this.orientation = orientation;
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(codeId, orientation);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public GMFullVideoAd getFullVideoAd() {
        return fullVideoAd;
    }

    public final void loadAd(String codeId, int orientation) {
        fullVideoAd = new GMFullVideoAd(activity, codeId);

        // The custom data holds a single entry, and both its key and value come from
        // StringDecoder.
        Map<String, String> customData = new HashMap<>();
        customData.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // The user id comes from the device OAID helper and bid notification is on, while the
        // per-network option objects come from default builders in GMAdOptionUtil.
        GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(MiitHelper.getOAID())
                .setOrientation(orientation) // 期望视频的播放方向
                .setCustomData(customData)
                .setBidNotify(true)
                .build();

        fullVideoAd.loadAd(adSlot, loadCallback);
    }
}
