package com.bytedance.msdk.api.v2.ad.banner;

import android.view.View;

/** Part of the stand-in for the ad mediation SDK: builds a banner's view from a native ad; by default none. */
public class GMNativeToBannerListener {
    public View getGMBannerViewFromNativeAd(GMNativeAdInfo data) {
        return null;
    }
}
