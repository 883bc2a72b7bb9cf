package com.bytedance.msdk.api.v2.ad.nativeAd;

/** Part of the stand-in for the ad mediation SDK (com.bytedance.msdk, not served): see GMMediationAdSdk. */
public interface GMNativeAdListener {
    void onAdClick();

    void onAdShow();
}
