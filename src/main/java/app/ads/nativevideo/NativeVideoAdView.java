/*
 * Shows a native video ad in an inflated layout: the constructor inflates it and finds the child
 * views, and bind hands the ad to the SDK, starts a looping VideoView inside the media view and
 * fills in the text. The host's onResume, onPause and onDetach calls drive that player and report
 * its position to the ad's custom video reporter. They share the nativeAd and videoView fields, so
 * they do nothing with the video until bind and startVideo have set them. The close button clears
 * this view's parent and then runs the close callback.
 */
package app.ads.nativevideo;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeCustomVideoReporter;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import ads.adapter.ResourceIds;
import ads.adapter.MiscResourceIds;
import app.analytics.params.keys.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NativeVideoAdView extends BaseNativeAdView {
    @SuppressWarnings("unused")
    public NativeVideoAdView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new LinkedHashMap();
        // Inflating with this as the root attaches the layout, so the lookups below search it. Any
        // id the layout lacks leaves its field null, and every later method checks for that.
        FrameLayout.inflate(context, ResourceIds.layoutId, this);
        this.mediaView = (TTMediaView) findViewById(MiscResourceIds.mediaViewId);
        this.titleView = (TextView) findViewById(MiscResourceIds.titleId);
        this.descriptionView = (TextView) findViewById(MiscResourceIds.descriptionId);
        this.logoLayout = (RelativeLayout) findViewById(MiscResourceIds.logoLayoutId);
        ImageView imageView = (ImageView) findViewById(MiscResourceIds.closeButtonId);
        this.closeView = imageView;
        if (imageView != null) {
            // The handler gets this ad view rather than the clicked button, so the close acts on
            // the ad's own parent.
            imageView.setOnClickListener(view -> onCloseClick(this, view));
        }
        this.adView = (TTNativeAdView) findViewById(MiscResourceIds.adViewId);
    }

    // Default-arguments constructor: mask bit 2 drops the attribute set, bit 4 the style.
    public NativeVideoAdView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // For example, a mask of 2 passes a null attribute set but keeps the style i, and a mask
        // of 6 passes null and 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Looping makes the player restart at the end instead of stopping.
     */
    public static final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoView videoView = this.videoView;
        // The player is resumed only when it exists and is not already playing, so a repeated
        // onResume does not report a second continue.
        if (videoView != null && !videoView.isPlaying()) {
            VideoView videoView2 = this.videoView;
            if (videoView2 != null) {
                videoView2.resume();
            }
            VideoView videoView3 = this.videoView;
            // The position is read after resume and is 0 when there is no player.
            long currentPosition = videoView3 == null ? 0L : videoView3.getCurrentPosition();
            GMNativeAd gMNativeAd = this.nativeAd;
            if (gMNativeAd != null) {
                GMNativeCustomVideoReporter gMNativeCustomVideoReporter = gMNativeAd.getGMNativeCustomVideoReporter();
                if (gMNativeCustomVideoReporter != null) {
                    gMNativeCustomVideoReporter.reportVideoContinue(currentPosition);
                }
            }
        }
        GMNativeAd gMNativeAd2 = this.nativeAd;
        if (gMNativeAd2 != null) {
            // The ad's own resume runs whether or not a video was ever started.
            gMNativeAd2.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoView videoView = this.videoView;
        // This is gated on canPause so that a pause is only reported when the player can actually
        // pause.
        if (videoView != null && videoView.canPause()) {
            VideoView videoView2 = this.videoView;
            if (videoView2 != null) {
                videoView2.pause();
            }
            VideoView videoView3 = this.videoView;
            long currentPosition = videoView3 == null ? 0L : videoView3.getCurrentPosition();
            GMNativeAd gMNativeAd = this.nativeAd;
            if (gMNativeAd != null) {
                GMNativeCustomVideoReporter gMNativeCustomVideoReporter = gMNativeAd.getGMNativeCustomVideoReporter();
                if (gMNativeCustomVideoReporter != null) {
                    gMNativeCustomVideoReporter.reportVideoPause(currentPosition);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        VideoView videoView = this.videoView;
        // The break is reported before stopPlayback because VideoView returns 0 as its position
        // once playback is stopped.
        long currentPosition = videoView == null ? 0L : videoView.getCurrentPosition();
        GMNativeAd gMNativeAd = this.nativeAd;
        if (gMNativeAd != null) {
            GMNativeCustomVideoReporter gMNativeCustomVideoReporter = gMNativeAd.getGMNativeCustomVideoReporter();
            if (gMNativeCustomVideoReporter != null) {
                gMNativeCustomVideoReporter.reportVideoBreak(currentPosition);
            }
        }
        VideoView videoView2 = this.videoView;
        if (videoView2 != null) {
            videoView2.stopPlayback();
        }
        // With nativeAd cleared, later onResume and onPause calls skip reporting and the SDK
        // resume, but videoView is still kept.
        this.nativeAd = null;
    }

    public void bind(Activity activity, GMNativeAd gMNativeAd) {
        this.nativeAd = gMNativeAd;
        // The binder ids are the same ones the constructor uses to find the views, so the SDK and
        // this class address the same children.
        GMViewBinder build = new GMViewBinder.Builder(ResourceIds.layoutId).titleId(MiscResourceIds.titleId).logoLayoutId(MiscResourceIds.logoLayoutId).mediaViewIdId(MiscResourceIds.mediaViewId).descriptionTextId(MiscResourceIds.descriptionId).build();
        if (gMNativeAd != null) {
            // Custom video is switched on before registerView, matching the VideoView this class
            // builds and the reporter calls it makes.
            gMNativeAd.setUseCustomVideo(true);
        }
        ArrayList<View> arrayList = new ArrayList<>();
        // The clickable list holds this root view plus each child view that was found.
        arrayList.add(this);
        TTMediaView tTMediaView = this.mediaView;
        if (tTMediaView != null) {
            arrayList.add(tTMediaView);
        }
        TextView textView = this.titleView;
        if (textView != null) {
            arrayList.add(textView);
        }
        TextView textView2 = this.descriptionView;
        if (textView2 != null) {
            arrayList.add(textView2);
        }
        RelativeLayout relativeLayout = this.logoLayout;
        if (relativeLayout != null) {
            arrayList.add(relativeLayout);
        }
        ArrayList<View> arrayList2 = new ArrayList<>();
        TTMediaView tTMediaView2 = this.mediaView;
        if (tTMediaView2 != null) {
            String videoUrl = gMNativeAd == null ? null : gMNativeAd.getVideoUrl();
            // A null video URL becomes an empty string so that Uri.parse never gets null.
            startVideo(activity, gMNativeAd, tTMediaView2, videoUrl == null ? "" : videoUrl);
        }
        TTNativeAdView tTNativeAdView = this.adView;
        if (tTNativeAdView != null && gMNativeAd != null) {
            // Registration happens only when both the ad container and the ad exist.
            gMNativeAd.registerView(activity, tTNativeAdView, arrayList, arrayList2, build);
        }
        TextView textView3 = this.titleView;
        if (textView3 != null) {
            textView3.setText(gMNativeAd == null ? null : gMNativeAd.getTitle());
        }
        TextView textView4 = this.descriptionView;
        if (textView4 != null) {
            String description = gMNativeAd == null ? null : gMNativeAd.getDescription();
            // A null title is set as is, while a null description is replaced by the decoded
            // fallback text.
            textView4.setText(description == null ? StringDecoder.decode("") : description);
        }
    }

    public final void startVideo(Activity activity, GMNativeAd gMNativeAd, ViewGroup viewGroup, String str) {
        // The reporter is read once and captured by the listeners below, so they keep reporting to
        // this ad even after onDetach clears nativeAd.
        GMNativeCustomVideoReporter gMNativeCustomVideoReporter = gMNativeAd == null ? null : gMNativeAd.getGMNativeCustomVideoReporter();
        VideoView videoView = new VideoView(activity);
        // Putting the surface on top keeps the video drawn above the window content.
        videoView.setZOrderOnTop(true);
        videoView.setVideoURI(Uri.parse(str));
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> onVideoErrorReport(gMNativeCustomVideoReporter, videoView, mediaPlayer, what, extra));
        videoView.setOnPreparedListener(NativeVideoAdView::onPrepared);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                NativeVideoAdView.onCompletion(gMNativeCustomVideoReporter, mediaPlayer);
            }
        });
        // Replaces the reporting error listener set above.
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> onVideoError(videoView, mediaPlayer, what, extra));
        try {
            // Starting before the view is attached is fine, because VideoView waits until it is
            // prepared. A thrown exception is swallowed, and the view is still stored and added.
            videoView.start();
        } catch (Exception ignored) {
            // ignored
        }
        this.videoView = videoView;
        // A size of -2 wraps the content on both axes, and gravity 17 centers the player in the
        // media view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        viewGroup.addView(videoView, layoutParams);
        if (gMNativeCustomVideoReporter != null) {
            // The start is reported as soon as the view is added, not when the media is prepared.
            gMNativeCustomVideoReporter.reportVideoStart();
        }
    }
    public static final void onCompletion(GMNativeCustomVideoReporter gMNativeCustomVideoReporter, MediaPlayer mediaPlayer) {
        if (gMNativeCustomVideoReporter != null) {
            // Completion is reported only through the reporter captured when the video started.
            gMNativeCustomVideoReporter.reportVideoFinish();
        }
    }
    public static final boolean onVideoError(VideoView videoView, MediaPlayer mediaPlayer, int i, int i2) {
        // Returning true marks the error as handled, so VideoView neither shows its error dialog
        // nor calls the completion listener.
        videoView.stopPlayback();
        return true;
    }
    public static final boolean onVideoErrorReport(GMNativeCustomVideoReporter gMNativeCustomVideoReporter, VideoView videoView, MediaPlayer mediaPlayer, int i, int i2) {
        if (gMNativeCustomVideoReporter != null) {
            // The error is reported with the current position and both MediaPlayer codes.
            gMNativeCustomVideoReporter.reportVideoError(videoView.getCurrentPosition(), i, i2);
        }
        // Returning false leaves VideoView's default error handling in place.
        return false;
    }

    public static final void onCloseClick(NativeVideoAdView nativeVideoAdView, View view) {
        ViewParent parent = nativeVideoAdView.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            // This removes every child of the parent, including this ad view and any siblings.
            viewGroup.removeAllViews();
        }
        // The callback runs even when the view had no parent to clear.
        Function0<Unit> onAdCloseCallback = nativeVideoAdView.getOnAdCloseCallback();
        if (onAdCloseCallback != null) {
            onAdCloseCallback.invoke();
        }
    }


    /**
     * Set by bind and cleared by onDetach. While it is null, the lifecycle methods skip all
     * reporting.
     */
    public GMNativeAd nativeAd;

    /**
     * Each startVideo call creates a new player, adds it to the media view and replaces this
     * reference, so binding twice leaves two players in the view.
     */
    public VideoView videoView;

    public TTMediaView mediaView;

    public TextView titleView;

    public TextView descriptionView;
    public ImageView closeView;

    public RelativeLayout logoLayout;

    public TTNativeAdView adView;
}
