/*
 * Shows an express native ad, which the SDK renders itself. The constructor inflates a layout into
 * this view and finds a FrameLayout container. bind sets a listener on the ad and then asks it to
 * render. When rendering succeeds, the ad's view is detached from any earlier parent and becomes
 * the only child of the container.
 */
package app.ads.nativevideo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

import ads.adapter.ResourceIds;
import ads.adapter.MiscResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExpressAdView extends BaseNativeAdView {
    @Nullable public FrameLayout container;
    public ExpressAdView(@NotNull Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        FrameLayout.inflate(context, ResourceIds.expressLayout, this);
        this.container = (FrameLayout) findViewById(MiscResourceIds.containerId);
    }
    // Default-argument constructor: bit 2 drops attr, bit 4 drops defStyleAttr.
    public ExpressAdView(Context context, AttributeSet attr, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 calls the main constructor with a null attr and a defStyleAttr of 0.
        this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
    /**
     * Static accessor that the anonymous listener in bind uses to reach the container field.
     */
    public static final FrameLayout getContainer(ExpressAdView view) {
        return view.container;
    }
    public void bind(@NotNull Activity activity, @Nullable GMNativeAd result) {
        if (result != null) {
            // The listener is set before render below, so the render-success callback is in place
            // when rendering finishes.
            result.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdClick() {}
                @Override
                public void onAdShow() {}
                @Override
                public void onRenderFail(@Nullable View view, @Nullable String message, int code) {}
                @Override
                public void onRenderSuccess(float width, float height) {
                    View expressView = result.getExpressView();
                    ViewParent decodeViewGroup = expressView != null ? expressView.getParent() : null;
                    ViewGroup parent = decodeViewGroup instanceof ViewGroup ? (ViewGroup) decodeViewGroup : null;
                    // A View can have only one parent, and addView throws if it already has one,
                    // so the view is removed from any old parent first.
                    if (parent != null) { parent.removeView(expressView); }
                    FrameLayout container = ExpressAdView.getContainer(ExpressAdView.this);
                    // Emptying the container first keeps only the latest express view, for example
                    // when bind is called again.
                    if (container != null) { container.removeAllViews(); }
                    FrameLayout container2 = ExpressAdView.getContainer(ExpressAdView.this);
                    if (container2 != null) { container2.addView(expressView); }
                }
            });
        }
        if (result != null) {
            result.render();
        }
    }
}
