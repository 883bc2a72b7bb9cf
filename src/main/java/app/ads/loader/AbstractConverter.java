/*
 * Loads a banner ad through the mediation SDK once the SDK's configuration is ready, and holds the
 * current GMBannerAd and the listeners the caller passes in. A caller builds it, calls load with
 * an ad unit id, and later calls destroy. load either calls loadBanner at once or registers
 * configCallback, which replays load with the stored codeId. For that reason codeId is set before
 * the callback is registered.
 */
package app.ads.loader;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.analytics.params.keys.StringDecoder;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class AbstractConverter {

    private static final String TAG = StringDecoder.decode("IlYDVwYb") + AbstractConverter.class.getSimpleName();

    public Activity activity;

    public GMBannerAd bannerAd;

    public GMBannerAdListener bannerListener;

    public GMBannerAdLoadCallback loadCallback;

    public GMNativeToBannerListener nativeToBannerListener;

    public String codeId;

    /**
     * This runs after the SDK finishes loading its config and reads codeId at that moment, so a
     * later load call with another id changes which unit is requested.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            load(codeId);
        }
    };

    public AbstractConverter(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener nativeAdListener, GMNativeToBannerListener nativeToBannerListener) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.bannerListener = nativeAdListener;
        this.nativeToBannerListener = nativeToBannerListener;
    }

    /**
     * This destroys the current ad and drops the activity and callbacks. A later loadBanner would
     * reach activity.getApplicationContext() on a null activity, so the object is not reused after
     * this.
     */
    public void destroy() {
        if (bannerAd != null) bannerAd.destroy();
        activity = null;
        bannerAd = null;
        loadCallback = null;
        bannerListener = null;
        // Unregistering stops a pending config callback from starting a load after teardown.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public void load(String codeId) {
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBanner(codeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public GMBannerAd getBannerAd() {
        return bannerAd;
    }

    public final void loadBanner(String codeId) {
        // Any earlier banner is destroyed before the field is replaced, so repeated loads keep
        // only one live ad.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        bannerAd = new GMBannerAd(activity, codeId);
        bannerAd.setAdBannerListener(bannerListener);
        bannerAd.setNativeToBannerListener(nativeToBannerListener);

        // This is the box for the native ad logo: 40 by 13 dp converted to pixels, pinned to the
        // top-right corner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UIUtils.dip2px(activity.getApplicationContext(), (float) 40), UIUtils.dip2px(activity.getApplicationContext(), (float) 13), Gravity.TOP | Gravity.RIGHT);
        GMAdSlotGDTOption.Builder gdtBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(params);

        // The slot asks for a 320 by 150 image size, a close button, bid notification and muted
        // playback, and the banner size constant 6 is passed to the SDK as is.
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(320, 150)
                .setAllowShowCloseBtn(true)
                .setBidNotify(true)
                .setGMAdSlotGDTOption(gdtBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setMuted(true)
                .build();
        bannerAd.loadAd(adSlot, loadCallback);
    }
}
