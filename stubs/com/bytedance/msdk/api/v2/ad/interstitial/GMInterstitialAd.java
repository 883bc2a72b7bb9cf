package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/** Part of the stand-in for the ad mediation SDK: an interstitial shown over the activity, closed after a while. */
public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        load(callback::onInterstitialLoad, callback::onInterstitialLoadFail);
    }

    public void showAd(Activity activity) {
        if (!showFullScreen(activity)) return;
        if (listener != null) listener.onInterstitialShow();
        GMMediationAdSdk.post(() -> {
            if (destroyed) return;
            removePlaceholder();
            if (listener != null) listener.onInterstitialClosed();
        }, GMMediationAdSdk.DELAY);
    }
}
