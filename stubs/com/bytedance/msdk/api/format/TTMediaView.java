package com.bytedance.msdk.api.format;

/** Part of the stand-in for the ad mediation SDK (com.bytedance.msdk, not served): see GMMediationAdSdk. */
public class TTMediaView extends android.widget.FrameLayout {
    public TTMediaView(android.content.Context context) {
        super(context);
    }

    public TTMediaView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
