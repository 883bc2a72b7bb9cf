package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.List;

/**
 * Part of the stand-in for the ad mediation SDK: a loaded native ad. It is an express ad (image mode 0) whose view,
 * after render(), is the placeholder.
 */
public class GMNativeAd extends GMBaseAd {
    private GMNativeAdListener listener;
    private View expressView;

    public GMNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
        loaded = true;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public boolean isExpressAd() {
        return true;
    }

    public int getAdImageMode() {
        return 0;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return null;
    }

    public String getVideoUrl() {
        return null;
    }

    public void render() {
        if (activity == null) return;
        expressView = placeholder(activity);
        expressView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        GMMediationAdSdk.post(() -> {
            if (destroyed || !(listener instanceof GMNativeExpressAdListener)) return;
            ((GMNativeExpressAdListener) listener).onRenderSuccess(-1, -2);
            listener.onAdShow();
        }, 0);
    }

    public View getExpressView() {
        return expressView;
    }

    public void registerView(Activity activity, TTNativeAdView container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick();
            });
        }
        if (listener != null) GMMediationAdSdk.post(listener::onAdShow, 0);
    }

    public void setUseCustomVideo(boolean use) {
    }

    public GMNativeCustomVideoReporter getGMNativeCustomVideoReporter() {
        return null;
    }

    public void resume() {
    }
}
