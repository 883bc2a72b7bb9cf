package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/** Part of the stand-in for the ad mediation SDK: a rewarded video that plays to its end, grants the reward and closes. */
public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;
    private GMRewardedAdListener playAgainListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        this.playAgainListener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        load(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void showRewardAd(Activity activity) {
        if (!showFullScreen(activity)) return;
        if (listener != null) listener.onRewardedAdShow();
        GMMediationAdSdk.post(() -> {
            if (destroyed) return;
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardItem(true, 1, "reward"));
            }
            removePlaceholder();
            if (listener != null) listener.onRewardedAdClosed();
        }, GMMediationAdSdk.DELAY);
    }
}
