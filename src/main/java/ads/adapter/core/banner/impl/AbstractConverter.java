/*
 * Loads a GroMore banner ad into the container supplied by the base class, and cleans it up on
 * release. load() stops early when a ready banner already exists or when the code id, activity or
 * container is missing. Otherwise it creates one loader per instance, wiring a load callback, an
 * ad listener and a native-to-banner listener, then requests the code id. On success the callback
 * reports the load and shows the banner view; on failure it empties the container; on close it
 * destroys the banner. The bannerLoader field is the state shared by load, the callbacks and
 * release.
 */
package ads.adapter.core.banner.impl;

import ads.adapter.impl.RewardAdBase;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;

import ad.report.event.AdLoadReporter;

public final class AbstractConverter extends RewardAdBase {
    /**
     * Null until the first load() that passes every check, then reused by later loads; release and
     * the close handler both allow for null.
     */
    public app.ads.loader.AbstractConverter bannerLoader;

    /**
     * Static accessor that the anonymous listeners use to read the field's current value when a
     * callback fires.
     */
    public static final app.ads.loader.AbstractConverter getLoader(AbstractConverter converter) {
        return converter.bannerLoader;
    }

    @Override
    public void load() {
        app.ads.loader.AbstractConverter bannerAdLoader = this.bannerLoader;
        GMBannerAd bannerAd;
        // A banner that is already loaded and ready needs no new request.
        if (bannerAdLoader != null && (bannerAd = bannerAdLoader.getBannerAd()) != null && bannerAd.isReady()) {
            return;
        }
        String codeId = getCodeId();
        if (codeId == null) {
            return;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final ViewGroup viewGroup = getContainer();
        if (viewGroup == null) {
            return;
        }
        // Read again after the checks so that a loader is built only when none exists; repeat
        // calls reuse the same loader and its listeners.
        app.ads.loader.AbstractConverter bannerAdLoader2 = this.bannerLoader;
        if (bannerAdLoader2 == null) {
            bannerAdLoader2 = new app.ads.loader.AbstractConverter(activity, new GMBannerAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(AdError adError) {
                    // Clearing the container on failure keeps an earlier banner from staying
                    // visible.
                    viewGroup.removeAllViews();
                }

                @Override
                public void onAdLoaded() {
                    AdLoadReporter reporter = getReporter();
                    if (reporter != null) {
                        reporter.reportLoad();
                    }
                    // The reporter is optional, so the view is placed whether or not a load report
                    // was sent.
                    notifyLoadFinished();
                }
            }, new GMBannerAdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                    app.ads.loader.AbstractConverter loader = AbstractConverter.getLoader(AbstractConverter.this);
                    if (loader != null) {
                        GMBannerAd ad = loader.getBannerAd();
                        if (ad != null) {
                            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                            if (showEcpm != null) {
                                showEcpm.getPreEcpm();
                            }
                        }
                    }
                    app.ads.loader.AbstractConverter loader2 = AbstractConverter.getLoader(AbstractConverter.this);
                    if (loader2 != null) {
                        GMBannerAd ad = loader2.getBannerAd();
                        if (ad != null) {
                            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                            if (showEcpm != null) {
                                showEcpm.getAdNetworkRitId();
                            }
                        }
                    }
                    // Only the banner ad is destroyed on close; the loader stays for the next
                    // load() and is destroyed only in release().
                    app.ads.loader.AbstractConverter loader3 = AbstractConverter.getLoader(AbstractConverter.this);
                    if (loader3 != null) {
                        GMBannerAd ad = loader3.getBannerAd();
                        if (ad != null) {
                            ad.destroy();
                        }
                    }
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdShowFail(AdError adError) {
                }
            }, new GMNativeToBannerListener() {
                @Override
                public View getGMBannerViewFromNativeAd(GMNativeAdInfo data) {
                    // Uses the listener's default conversion of native ad data into a banner view.
                    View gMBannerViewFromNativeAd = super.getGMBannerViewFromNativeAd(data);
                    return gMBannerViewFromNativeAd;
                }
            });
            this.bannerLoader = bannerAdLoader2;
        }
        // Runs on every call that passes the checks and passes the current code id, so an existing
        // loader gets whatever id getCodeId returns now.
        bannerAdLoader2.load(codeId);
    }

    // Puts the loaded banner's view into the container.
    private void notifyLoadFinished() {
        ViewGroup viewGroup = getContainer();
        app.ads.loader.AbstractConverter loader = this.bannerLoader;
        // If the loader, its ad or the banner view is absent, the container is left unchanged.
        View view = loader != null && loader.getBannerAd() != null ? loader.getBannerAd().getBannerView() : null;
        if (viewGroup != null && view != null) {
            viewGroup.removeAllViews();
            viewGroup.addView(view);
        }
    }

    @Override
    public void release() {
        // Base cleanup runs first, then the loader and its ad are destroyed.
        super.release();
        app.ads.loader.AbstractConverter bannerAdLoader = this.bannerLoader;
        if (bannerAdLoader != null) {
            bannerAdLoader.destroy();
        }
    }
}
