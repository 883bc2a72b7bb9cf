package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/** Part of the stand-in for the ad mediation SDK: a full-screen interstitial that plays to its end and closes. */
public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        load(() -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        }, callback::onInterstitialFullLoadFail);
    }

    public void showAd(Activity activity) {
        if (!showFullScreen(activity)) return;
        if (listener != null) listener.onInterstitialFullShow();
        GMMediationAdSdk.post(() -> {
            if (destroyed) return;
            if (listener != null) listener.onVideoComplete();
            removePlaceholder();
            if (listener != null) listener.onInterstitialFullClosed();
        }, GMMediationAdSdk.DELAY);
    }
}
