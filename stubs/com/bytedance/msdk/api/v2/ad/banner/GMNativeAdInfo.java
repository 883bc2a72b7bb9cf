package com.bytedance.msdk.api.v2.ad.banner;

/** Part of the stand-in for the ad mediation SDK (com.bytedance.msdk, not served): see GMMediationAdSdk. */
public class GMNativeAdInfo {
    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }
}
