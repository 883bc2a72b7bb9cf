package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/** Part of the stand-in for the ad mediation SDK: a banner whose view is the placeholder. */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private GMNativeToBannerListener nativeToBannerListener;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setNativeToBannerListener(GMNativeToBannerListener listener) {
        this.nativeToBannerListener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        load(callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public View getBannerView() {
        if (!isReady()) return null;
        shown = true;
        View view = nativeToBannerListener != null ? nativeToBannerListener.getGMBannerViewFromNativeAd(new GMNativeAdInfo()) : null;
        placeholder = view != null ? view : placeholder(activity);
        placeholder.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        if (listener != null) listener.onAdShow();
        return placeholder;
    }
}
