/*
 * Loads native ads through GMMediationAdSdk and delivers them to the callback passed to the
 * constructor. load saves the slot id, count and style in fields, then either loads at once if the
 * SDK's settings config has loaded, or registers configCallback, which reads those fields when the
 * config arrives. Each load builds a GMUnifiedNativeAd and a slot setup with per-network options,
 * a screen-based image width and bid notification. release destroys the ad, drops the activity and
 * callback, and unregisters configCallback.
 */
package app.ads.loader;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import app.analytics.params.keys.StringDecoder;

/**
 * 原生广告
 */
public class NativeAdLoader {
    private static final String TAG = StringDecoder.decode("IlYDVwYb") + NativeAdLoader.class.getSimpleName();
    public Activity activity;
    public GMUnifiedNativeAd nativeAd;
    public GMNativeAdLoadCallback loadCallback;

    public String slotId;
    public int adCount;
    public int adStyleType;

    public NativeAdLoader(Activity activity, GMNativeAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }


    /**
     * Call this only after the last load, because loadNativeAd reads activity and this method sets
     * it to null.
     */
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public final void loadNativeAd(String slotId, int count, int style) {
        // Each call replaces nativeAd, so release destroys only the most recent instance.
        nativeAd = new GMUnifiedNativeAd(activity, slotId);
        // 广告平台 logo 的位置：右上角
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(UIUtils.dip2px(activity.getApplicationContext(), 40),
            UIUtils.dip2px(activity.getApplicationContext(), 13),
            Gravity.TOP| Gravity.RIGHT);
        // The screen width in dp is cast to int before 80 is subtracted, so a 392.7 dp screen
        // gives an image width of 312.
        GMAdSlotNative adSlotN = new GMAdSlotNative.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(lp).build())
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setAdStyleType(style)
            .setImageAdSize((int) UIUtils.getScreenWidthDp(activity.getApplicationContext()) - 80, 0) // 宽度为屏幕宽度(dp)减去 80，高度传 0
            .setAdCount(count) // 请求广告数量
            .setBidNotify(true)
            .build();
        nativeAd.loadAd(adSlotN, loadCallback);
    }

    public void load(String slotId, int count, int style) {
        // The fields are set before the check because configLoad reads them later. A second load
        // before the config arrives overwrites them, so the pending load uses the newest values.
        this.slotId = slotId;
        this.adCount = count;
        this.adStyleType = style;

        if (GMMediationAdSdk.configLoadSuccess()) {
            loadNativeAd(this.slotId, this.adCount, this.adStyleType);
        } else {
            // 等待config回来后加载广告 setting 配置拉取完成的回调
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadNativeAd(slotId, adCount, adStyleType);
        }
    };

}
