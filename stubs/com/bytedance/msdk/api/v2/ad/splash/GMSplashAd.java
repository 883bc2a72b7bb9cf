package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/** Part of the stand-in for the ad mediation SDK: a splash ad, shown in the container and dismissed after a while. */
public class GMSplashAd extends GMBaseAd {
    public static final long SHOW_TIME = 3000L;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, Object networkRequestInfo, GMSplashAdLoadCallback callback) {
        load(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        if (!isReady() || container == null) return;
        shown = true;
        placeholder = placeholder(container.getContext());
        placeholder.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (listener != null) listener.onAdShow();
        GMMediationAdSdk.post(() -> {
            if (destroyed) return;
            removePlaceholder();
            if (listener != null) listener.onAdDismiss();
        }, SHOW_TIME);
    }
}
