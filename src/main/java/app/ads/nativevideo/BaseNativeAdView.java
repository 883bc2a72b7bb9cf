/*
 * Abstract base for native ad views built on TTNativeAdView. Subclasses implement bind to attach a
 * GMNativeAd. The final resume, pause and destroy methods forward to the overridable onResume,
 * onPause and onDetach hooks. A nullable close callback is stored here for subclasses to invoke.
 */
package app.ads.nativevideo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import com.bytedance.msdk.api.format.TTNativeAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseNativeAdView extends TTNativeAdView {
    @Nullable public Function0<Unit> onAdCloseCallback;
    public BaseNativeAdView(@NotNull Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }
    @Nullable
    public final Function0<Unit> getOnAdCloseCallback() { return this.onAdCloseCallback; }
    public final void setOnAdCloseCallback(@Nullable Function0<Unit> function0) { this.onAdCloseCallback = function0; }
    // Hooks for subclasses; empty by default.
    public void onResume() {}
    public void onPause() {}
    public void onDetach() {}

    /**
     * Implementations must accept a null ad, since callers may pass one.
     */
    public abstract void bind(Activity activity, GMNativeAd ad);

    public final void resume() { onResume(); }

    public final void pause() { onPause(); }

    /**
     * destroy maps to onDetach, so any teardown logic belongs in that hook.
     */
    public final void destroy() { onDetach(); }
}
