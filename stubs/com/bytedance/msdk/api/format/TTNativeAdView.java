package com.bytedance.msdk.api.format;

/** Part of the stand-in for the ad mediation SDK (com.bytedance.msdk, not served): see GMMediationAdSdk. */
public class TTNativeAdView extends android.widget.FrameLayout {
    public TTNativeAdView(android.content.Context context) {
        super(context);
    }

    public TTNativeAdView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
