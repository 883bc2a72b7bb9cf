/*
 * Drives one full-screen video ad through loading, showing and event reporting. load() shows at
 * once if the loader already holds a ready ad, and otherwise starts a single request guarded by
 * the inherited loading flag. The loader's callbacks clear that flag and report the result, and
 * once the video is cached they call showAd(false) if the manager is still enabled. showAd
 * installs a listener on the loaded ad that forwards skip, show, click, close, error, completion
 * and reward events to the reporter or to onReward. Each report carries the cached flag passed to
 * showAd, which tells whether the ad was shown straight from load() or after a cache callback.
 */
package ads.adapter.impl;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

import app.ads.loader.FullVideoAdLoader;
import ad.report.event.AdLoadReporter;

/**
 * 全屏视频广告管理类
 */
public final class FullVideoAdManager extends RewardAdBase {
    /**
     * Stays null until a load() call gets past its ready check; after that the same loader and its
     * load callback are reused by later load() calls.
     */
    public FullVideoAdLoader loader;

    /**
     * Returns without effect when there is no code id or activity, so in those cases nothing is
     * reported and the loading flag is left unchanged.
     */
    @Override
    public void load() {
        String codeId = getCodeId();
        if (codeId == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // An ad counts as ready only when a loader exists, holds an ad and that ad reports
        // isReady(); any missing link means a new request.
        FullVideoAdLoader currentLoader = loader;
        boolean isReady = false;
        if (currentLoader != null) {
            GMFullVideoAd fullVideoAd = currentLoader.getFullVideoAd();
            if (fullVideoAd != null && fullVideoAd.isReady()) {
                isReady = true;
            }
        }
        // A ready ad is shown with cached=true, and no load-start event is reported for this call.
        if (isReady) {
            showAd(true);
            return;
        }
        // A second call while a request is in flight returns here, so at most one request runs at
        // a time until a load callback clears the flag.
        if (isLoading()) {
            return;
        }
        // The flag is set before the request is issued so that re-entrant calls stop at the check
        // above.
        setLoading(true);
        AdLoadReporter reporter = getReporter();
        if (reporter != null) {
            reporter.reportLoadStart(getAdType(), codeId);
        }
        // The callback is created only together with the loader, so it is bound once and serves
        // every later request from this manager.
        FullVideoAdLoader currentLoader2 = loader;
        if (currentLoader2 == null) {
            currentLoader2 = new FullVideoAdLoader(activity, new GMFullVideoAdLoadCallback() {
                @Override
                public void onFullVideoLoadFail(AdError p0) {
                    // Clearing the flag on failure lets the next load() call try again.
                    FullVideoAdManager.this.setLoading(false);
                    AdLoadReporter reporter2 = FullVideoAdManager.this.getReporter();
                    if (reporter2 != null) {
                        reporter2.reportLoadFail(p0);
                    }
                }

                @Override
                public void onFullVideoAdLoad() {
                    // Success only ends the loading state; showing waits for the cached callback
                    // below.
                    FullVideoAdManager.this.setLoading(false);
                    AdLoadReporter reporter2 = FullVideoAdManager.this.getReporter();
                    if (reporter2 != null) {
                        reporter2.reportLoadSuccess();
                    }
                }

                @Override
                public void onFullVideoCached() {
                    // The enabled check is made when caching finishes, so disabling the manager
                    // during loading stops the automatic show.
                    if (FullVideoAdManager.this.isEnabled()) {
                        FullVideoAdManager.this.showAd(false);
                    }
                }
            });
            loader = currentLoader2;
        }
        // The same call issues the first request and each retry; mode is the inherited field.
        currentLoader2.load(codeId, mode);
    }

    /**
     * Base cleanup runs first, then the loader releases its resources; the loader reference itself
     * is kept.
     */
    @Override
    public void destroy() {
        super.destroy();
        FullVideoAdLoader currentLoader = loader;
        if (currentLoader != null) {
            currentLoader.destroy();
        }
    }

    /**
     * Needs the manager enabled, an activity and a loaded ad; if any is missing it returns without
     * showing or reporting.
     */
    public void showAd(final boolean cached) {
        if (!isEnabled()) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        FullVideoAdLoader currentLoader = loader;
        if (currentLoader != null) {
            GMFullVideoAd fullVideoAd = currentLoader.getFullVideoAd();
            if (fullVideoAd != null) {
                final GMFullVideoAd finalFullVideoAd = fullVideoAd;
                // A new listener is set on each call and replaces the one before, and it captures
                // the cached value of this call for all its reports.
                finalFullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                    @Override
                    public void onSkippedVideo() {
                        AdLoadReporter reporter = FullVideoAdManager.this.getReporter();
                        if (reporter != null) {
                            boolean z = cached;
                            FullVideoAdManager fullVideoAdManager = FullVideoAdManager.this;
                            // getShowEcpm() is read again for every field and may return null;
                            // each missing value is then passed to the reporter as null rather
                            // than causing a failure.
                            GMAdEcpmInfo showEcpm = finalFullVideoAd.getShowEcpm();
                            String normalizeAdnName = fullVideoAdManager.normalize(showEcpm != null ? showEcpm.getAdnName() : null, 8);
                            // The same constant 8 goes to both normalize and mapCode in every
                            // report of this method.
                            Integer reportValue = FullVideoAdManager.this.mapCode(8);
                            GMAdEcpmInfo showEcpm2 = finalFullVideoAd.getShowEcpm();
                            String preEcpm = showEcpm2 != null ? showEcpm2.getPreEcpm() : null;
                            GMAdEcpmInfo showEcpm3 = finalFullVideoAd.getShowEcpm();
                            String adNetworkRitId = showEcpm3 != null ? showEcpm3.getAdNetworkRitId() : null;
                            GMAdEcpmInfo showEcpm4 = finalFullVideoAd.getShowEcpm();
                            reporter.reportSkip(z, "", normalizeAdnName, reportValue, preEcpm, adNetworkRitId, showEcpm4 != null ? Integer.valueOf(showEcpm4.getReqBiddingType()) : null);
                        }
                    }

                    @Override
                    public void onFullVideoAdShowFail(AdError p0) {
                        AdLoadReporter reporter = FullVideoAdManager.this.getReporter();
                        if (reporter != null) {
                            // The SDK error is passed through unchanged, with none of the eCPM
                            // fields that the other reports carry.
                            reporter.reportShowFail(p0);
                        }
                    }

                    @Override
                    public void onVideoError() {
                        AdLoadReporter reporter = FullVideoAdManager.this.getReporter();
                        if (reporter != null) {
                            reporter.reportVideoError();
                        }
                    }

                    @Override
                    public void onFullVideoAdShow() {
                        AdLoadReporter reporter = FullVideoAdManager.this.getReporter();
                        if (reporter != null) {
                            boolean z = cached;
                            FullVideoAdManager fullVideoAdManager = FullVideoAdManager.this;
                            GMAdEcpmInfo showEcpm = finalFullVideoAd.getShowEcpm();
                            String normalizeAdnName = fullVideoAdManager.normalize(showEcpm != null ? showEcpm.getAdnName() : null, 8);
                            Integer reportValue = FullVideoAdManager.this.mapCode(8);
                            GMAdEcpmInfo showEcpm2 = finalFullVideoAd.getShowEcpm();
                            String preEcpm = showEcpm2 != null ? showEcpm2.getPreEcpm() : null;
                            GMAdEcpmInfo showEcpm3 = finalFullVideoAd.getShowEcpm();
                            String adNetworkRitId = showEcpm3 != null ? showEcpm3.getAdNetworkRitId() : null;
                            GMAdEcpmInfo showEcpm4 = finalFullVideoAd.getShowEcpm();
                            // Apart from the event type, the show, close, skip and click reports
                            // are built from the same cached flag, empty string, network name,
                            // code and eCPM fields.
                            AdLoadReporter.reportShow$default(reporter, z, "", normalizeAdnName, reportValue, null, null, null, preEcpm, adNetworkRitId, showEcpm4 != null ? Integer.valueOf(showEcpm4.getReqBiddingType()) : null, 112, null);
                        }
                    }

                    @Override
                    public void onFullVideoAdClosed() {
                        AdLoadReporter reporter = FullVideoAdManager.this.getReporter();
                        if (reporter != null) {
                            boolean z = cached;
                            FullVideoAdManager fullVideoAdManager = FullVideoAdManager.this;
                            GMAdEcpmInfo showEcpm = finalFullVideoAd.getShowEcpm();
                            String normalizeAdnName = fullVideoAdManager.normalize(showEcpm != null ? showEcpm.getAdnName() : null, 8);
                            Integer reportValue = FullVideoAdManager.this.mapCode(8);
                            GMAdEcpmInfo showEcpm2 = finalFullVideoAd.getShowEcpm();
                            String preEcpm = showEcpm2 != null ? showEcpm2.getPreEcpm() : null;
                            GMAdEcpmInfo showEcpm3 = finalFullVideoAd.getShowEcpm();
                            String adNetworkRitId = showEcpm3 != null ? showEcpm3.getAdNetworkRitId() : null;
                            GMAdEcpmInfo showEcpm4 = finalFullVideoAd.getShowEcpm();
                            reporter.reportClose(z, "", normalizeAdnName, reportValue, preEcpm, adNetworkRitId, showEcpm4 != null ? Integer.valueOf(showEcpm4.getReqBiddingType()) : null);
                        }
                    }

                    @Override
                    public void onFullVideoAdClick() {
                        AdLoadReporter reporter = FullVideoAdManager.this.getReporter();
                        if (reporter != null) {
                            boolean z = cached;
                            FullVideoAdManager fullVideoAdManager = FullVideoAdManager.this;
                            GMAdEcpmInfo showEcpm = finalFullVideoAd.getShowEcpm();
                            String normalizeAdnName = fullVideoAdManager.normalize(showEcpm != null ? showEcpm.getAdnName() : null, 8);
                            Integer reportValue = FullVideoAdManager.this.mapCode(8);
                            GMAdEcpmInfo showEcpm2 = finalFullVideoAd.getShowEcpm();
                            String preEcpm = showEcpm2 != null ? showEcpm2.getPreEcpm() : null;
                            GMAdEcpmInfo showEcpm3 = finalFullVideoAd.getShowEcpm();
                            String adNetworkRitId = showEcpm3 != null ? showEcpm3.getAdNetworkRitId() : null;
                            GMAdEcpmInfo showEcpm4 = finalFullVideoAd.getShowEcpm();
                            AdLoadReporter.reportClick$default(reporter, z, "", normalizeAdnName, reportValue, null, null, null, preEcpm, adNetworkRitId, showEcpm4 != null ? Integer.valueOf(showEcpm4.getReqBiddingType()) : null, 112, null);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLoadReporter reporter = FullVideoAdManager.this.getReporter();
                        if (reporter != null) {
                            reporter.reportVideoComplete();
                        }
                    }

                    @Override
                    public void onRewardVerify(RewardItem p0) {
                        // Reward handling is left to the inherited onReward and is not reported
                        // here.
                        FullVideoAdManager.this.onReward(p0);
                    }
                });
                // If the ad is not ready, the listener stays installed but nothing is shown or
                // reported until a later call finds it ready.
                if (fullVideoAd.isReady()) {
                    fullVideoAd.showFullAd(activity);
                    // The show-requested report is sent right after showFullAd, before any
                    // listener event; its eCPM fields are read through the loader field, with each
                    // step null-checked.
                    AdLoadReporter reporter = getReporter();
                    if (reporter != null) {
                        FullVideoAdLoader loader2 = this.loader;
                        GMFullVideoAd ad1;
                        GMAdEcpmInfo showEcpm = (loader2 == null || (ad1 = loader2.getFullVideoAd()) == null) ? null : ad1.getShowEcpm();
                        String adnName = normalize(showEcpm != null ? showEcpm.getAdnName() : null, 8);
                        Integer reportValue = mapCode(8);
                        FullVideoAdLoader loader3 = this.loader;
                        GMFullVideoAd ad2;
                        GMAdEcpmInfo showEcpm2 = (loader3 == null || (ad2 = loader3.getFullVideoAd()) == null) ? null : ad2.getShowEcpm();
                        String preEcpm = showEcpm2 != null ? showEcpm2.getPreEcpm() : null;
                        FullVideoAdLoader loader4 = this.loader;
                        GMFullVideoAd ad3;
                        GMAdEcpmInfo showEcpm3 = (loader4 == null || (ad3 = loader4.getFullVideoAd()) == null) ? null : ad3.getShowEcpm();
                        String adNetworkRitId = showEcpm3 != null ? showEcpm3.getAdNetworkRitId() : null;
                        FullVideoAdLoader loader5 = this.loader;
                        GMFullVideoAd ad4;
                        GMAdEcpmInfo showEcpm4 = (loader5 == null || (ad4 = loader5.getFullVideoAd()) == null) ? null : ad4.getShowEcpm();
                        Integer reqBiddingType = showEcpm4 != null ? Integer.valueOf(showEcpm4.getReqBiddingType()) : null;
                        // This report marks that a show was requested, while onFullVideoAdShow
                        // reports the show that actually happened, so the two can be compared to
                        // find shows that did not start.
                        AdLoadReporter.reportShowRequested$default(reporter, cached, "", adnName, reportValue, null, null, null, preEcpm, adNetworkRitId, reqBiddingType, 112, null);
                    }
                }
            }
        }
    }
}
