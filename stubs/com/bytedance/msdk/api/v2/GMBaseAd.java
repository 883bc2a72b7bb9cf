package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

/**
 * Part of the stand-in for the ad mediation SDK: what every ad has. An ad loads after GMMediationAdSdk.DELAY (or
 * reports no fill, see GMMediationAdSdk.fills), shows once as a placeholder view, and is gone after destroy().
 */
public class GMBaseAd {
    protected Activity activity;
    protected final String adUnitId;
    protected boolean loaded;
    protected boolean shown;
    protected boolean destroyed;
    protected View placeholder;

    public GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Loads: runs onLoaded, or onFail with a no-fill error, on the main thread. */
    protected void load(Runnable onLoaded, java.util.function.Consumer<AdError> onFail) {
        GMMediationAdSdk.post(() -> {
            if (destroyed) return;
            if (GMMediationAdSdk.fills()) {
                loaded = true;
                onLoaded.run();
            } else {
                onFail.accept(new AdError(GMMediationAdSdk.ERROR_NO_FILL, "no fill"));
            }
        }, GMMediationAdSdk.DELAY);
    }

    public boolean isReady() {
        return loaded && !shown && !destroyed;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return loaded ? new GMAdEcpmInfo(adUnitId) : null;
    }

    public void destroy() {
        destroyed = true;
        removePlaceholder();
        activity = null;
    }

    /** The plain view that stands for an ad. */
    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4f));
        return view;
    }

    /** Shows the placeholder over the whole activity (full-screen ads); false when the ad can't show. */
    protected boolean showFullScreen(Activity host) {
        if (!isReady() || host == null) return false;
        shown = true;
        placeholder = placeholder(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(placeholder,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    protected void removePlaceholder() {
        if (placeholder != null && placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
        placeholder = null;
    }
}
