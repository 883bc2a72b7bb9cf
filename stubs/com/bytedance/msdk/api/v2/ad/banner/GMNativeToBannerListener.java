package com.bytedance.msdk.api.v2.ad.banner;

import android.view.View;

/** Part of the stand-in for the ad mediation SDK (com.bytedance.msdk, not served): see GMMediationAdSdk. */
public interface GMNativeToBannerListener {
    View getGMBannerViewFromNativeAd(GMNativeAdInfo data);
}
