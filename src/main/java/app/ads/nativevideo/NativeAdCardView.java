/*
 * Shows a self-rendered native ad as a card. The constructor inflates the card layout, looks up
 * the image, title, description, logo, close and ad views, and wires the close button. bind
 * registers the card and its child views as clickable through a GMViewBinder, fills in the title
 * and description text, and loads the main image while the activity is still alive. Clicking close
 * empties the card's parent and then runs the base class's close callback.
 */
package app.ads.nativevideo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.weldeza.image.loader.Images;

import java.util.ArrayList;

import ads.adapter.ResourceIds;
import ads.adapter.MiscResourceIds;

import app.analytics.params.keys.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdCardView extends BaseNativeAdView {
    /**
     * Target view passed to registerView; if the layout lacks it, bind skips registration.
     */
    @Nullable public TTNativeAdView adView;
    @Nullable public TextView descriptionView;
    @Nullable public ImageView mainImageView;
    @Nullable public RelativeLayout logoLayout;
    @Nullable public ImageView closeView;
    @Nullable public TextView titleView;
    public NativeAdCardView(@NotNull Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        FrameLayout.inflate(context, ResourceIds.cardLayout, this);
        this.mainImageView = (ImageView) findViewById(MiscResourceIds.mainImageId);
        this.titleView = (TextView) findViewById(MiscResourceIds.titleId);
        this.descriptionView = (TextView) findViewById(MiscResourceIds.descriptionId);
        this.logoLayout = (RelativeLayout) findViewById(MiscResourceIds.logoLayoutId);
        this.closeView = (ImageView) findViewById(MiscResourceIds.closeId);
        // findViewById returns null when the id is absent, so the click listener is attached only
        // if the close view exists.
        View decodeView = this.closeView;
        if (decodeView != null) {
            decodeView.setOnClickListener(view -> onCloseClicked(this, view));
        }
        this.adView = (TTNativeAdView) findViewById(MiscResourceIds.nativeAdViewId);
    }
    // Default-argument constructor: bit 2 drops attr, bit 4 drops defStyleAttr.
    public NativeAdCardView(Context context, AttributeSet attr, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 alone passes a null attr but keeps the given defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
    // Clears the parent container, then notifies the close callback.
    public static final void onCloseClicked(@NotNull NativeAdCardView cardView, View clicked) {
        ViewParent parent = cardView.getParent();
        ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        // removeAllViews on the parent removes the card and any siblings in that container, not
        // just the card.
        if (group != null) { group.removeAllViews(); }
        Function0<Unit> onAdCloseCallback = cardView.getOnAdCloseCallback();
        // The callback runs after removal, so it sees the card already detached.
        if (onAdCloseCallback != null) { onAdCloseCallback.invoke(); }
    }
    public void bind(@NotNull Activity activity, @Nullable GMNativeAd result) {
        // The binder maps view ids to ad fields and uses the same card layout that the constructor
        // inflated.
        GMViewBinder builder = new GMViewBinder.Builder(ResourceIds.cardLayout).titleId(MiscResourceIds.titleId).logoLayoutId(MiscResourceIds.logoLayoutId).mainImageId(MiscResourceIds.mainImageId).descriptionTextId(MiscResourceIds.descriptionId).build();
        ArrayList<View> adClickableViews = new ArrayList<>();
        // The card itself goes into the clickable list, followed by each child that was found;
        // missing children are skipped.
        adClickableViews.add(this);
        ImageView mainImageView = this.mainImageView;
        if (mainImageView != null) { adClickableViews.add(mainImageView); }
        TextView titleView = this.titleView;
        if (titleView != null) { adClickableViews.add(titleView); }
        TextView descriptionView = this.descriptionView;
        if (descriptionView != null) { adClickableViews.add(descriptionView); }
        RelativeLayout logoLayout = this.logoLayout;
        if (logoLayout != null) { adClickableViews.add(logoLayout); }
        // Creative views are passed as an empty list.
        ArrayList<View> adCreativeViews = new ArrayList<>();
        // Registration needs both the inner ad view and an ad; with a null ad the text views are
        // still set, and the title becomes null.
        if (this.adView != null && result != null) {
            result.registerView(activity, this.adView, adClickableViews, adCreativeViews, builder);
        }
        TextView titleView1 = this.titleView;
        if (titleView1 != null) { titleView1.setText(result != null ? result.getTitle() : null); }
        TextView descriptionView1 = this.descriptionView;
        if (descriptionView1 != null) {
            String description;
            // With no ad, or an ad without a description, the text falls back to StringDecoder's
            // output.
            if (result == null || (description = result.getDescription()) == null) { description = StringDecoder.decode(""); }
            descriptionView1.setText(description);
        }
        // Image loading is skipped for a finishing or destroyed activity, so no request starts for
        // a screen that is going away.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            new Images.Builder(result != null ? result.getImageUrl() : null).setView(this.mainImageView).addListener((Images.Listener<Object>) new Images.Listener<Object>() {
            }).load();
        }
    }
}
