package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/** Part of the stand-in for the ad mediation SDK: a full-screen video that plays to its end and closes. */
public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        load(() -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        }, callback::onFullVideoLoadFail);
    }

    public void showFullAd(Activity activity) {
        if (!showFullScreen(activity)) return;
        if (listener != null) listener.onFullVideoAdShow();
        GMMediationAdSdk.post(() -> {
            if (destroyed) return;
            if (listener != null) listener.onVideoComplete();
            removePlaceholder();
            if (listener != null) listener.onFullVideoAdClosed();
        }, GMMediationAdSdk.DELAY);
    }
}
