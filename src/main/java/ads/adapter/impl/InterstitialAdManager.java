/*
 * Loads and shows one full-screen interstitial ad for the current activity and code id, and
 * reports each stage of its life to the shared reporter. load() either shows an already-ready ad
 * at once or starts a request through a lazily built loader; the loader's callbacks clear the
 * loading flag and, once the ad is cached, call showAd(false). showAd attaches a listener whose
 * show, click, close and skip callbacks report the same set of fields, read from the ad's show
 * ecpm info, and whose close callback ends in destroy(). The adLoader field is the state shared
 * across these paths, and destroy() clears it so the next load starts over.
 */
package ads.adapter.impl;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

import app.ads.loader.InterstitialAdLoader;
import ad.report.event.AdLoadReporter;

/**
 * 插全屏广告管理类
 */
public final class InterstitialAdManager extends RewardAdBase {
    // 插全屏广告加载器
    public InterstitialAdLoader adLoader;

    /**
     * Needs both a code id and an activity, otherwise does nothing. Example: the first call with
     * no loader sets the loading flag, reports the load, builds a loader and requests; a later
     * call made once that ad is ready goes straight to showAd(true) without a new request.
     */
    @Override
    public void load() {
        final String codeId = getCodeId();
        if (codeId == null) return;

        final Activity activity = getActivity();
        if (activity == null) return;

        // A ready ad from an earlier request is shown right away with isBack true, so no second
        // request is made while one ad is waiting.
        final InterstitialAdLoader _adLoader = adLoader;
        final GMInterstitialFullAd ad = _adLoader == null ? null : _adLoader.getInterstitialAd();
        if (ad != null && ad.isReady()) {
            showAd(true);
            return;
        }
        // Stops overlapping requests; each of the three loader callbacks below clears this flag
        // again, so a failed load does not block later calls.
        if (isLoading()) return;

        setLoading(true);
        final AdLoadReporter reporter = getReporter();
        if (reporter != null) reporter.reportLoad(getAdType(), codeId);

        // The loader and its callback are built only on the first request after creation or
        // destroy(), then reused, so every later request goes through the same callback.
        InterstitialAdLoader loaderAd = adLoader;
        if (loaderAd == null) {
            loaderAd = new InterstitialAdLoader(activity, new GMInterstitialFullAdLoadCallback() {
                @Override
                public void onInterstitialFullAdLoad() {
                    // A plain load success only clears the flag and notifies the reporter; showing
                    // waits for the cached callback.
                    setLoading(false);
                    final AdLoadReporter reporter = getReporter();
                    if (reporter != null) reporter.notifyLoad();
                }
                @Override
                public void onInterstitialFullLoadFail(AdError error) {
                    setLoading(false);
                    final AdLoadReporter reporter = getReporter();
                    if (reporter != null) reporter.reportLoadError(error);
                }
                @Override
                public void onInterstitialFullCached() {
                    // The ad is shown here with isBack false, and only if the manager is still
                    // enabled when caching finishes; otherwise it stays in the loader until a
                    // later load() finds it ready.
                    setLoading(false);
                    if (isEnabled()) showAd(false);
                }
            });
            adLoader = loaderAd;
        }
        // Runs on both the new and the reused loader, always with the code id checked above.
        loaderAd.load(codeId);
    }

    @Override
    public void destroy() {
        // Destroys the loader and nulls the field, so the next load() builds a new loader and
        // callback.
        super.destroy();
        final InterstitialAdLoader _adLoader = adLoader;
        if (_adLoader != null) _adLoader.destroy();
        adLoader = null;
    }

    /**
     * Returns silently when disabled, without an activity, or with no ad in the loader; isBack
     * only flows into the report calls.
     */
    public void showAd(final boolean isBack) {
        if (!isEnabled()) return;

        final Activity activity = getActivity();
        if (activity == null) return;

        final InterstitialAdLoader _adLoader = adLoader;
        final GMInterstitialFullAd ad = _adLoader == null ? null : _adLoader.getInterstitialAd();
        if (ad == null) return;

        // The listener is set on every call, before the readiness check, so its callbacks capture
        // this call's isBack and ad.
        ad.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                final AdLoadReporter reporter = getReporter();
                if (reporter == null) return;

                // Each of the four fields reads getShowEcpm again, and a null info yields null for
                // that field; the network name is passed through normalize with 6 and the type
                // comes from mapCode(6).
                final GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                final String adnName = normalize(showEcpm != null ? showEcpm.getAdnName() : null, 6);
                final Integer adnType = mapCode(6);
                final GMAdEcpmInfo showEcpm2 = ad.getShowEcpm();
                final String priceKey = showEcpm2 != null ? showEcpm2.getPreEcpm() : null;
                final GMAdEcpmInfo showEcpm3 = ad.getShowEcpm();
                final String adId = showEcpm3 != null ? showEcpm3.getAdNetworkRitId() : null;
                final GMAdEcpmInfo showEcpm4 = ad.getShowEcpm();
                final Integer biddingType = showEcpm4 != null ? Integer.valueOf(showEcpm4.getReqBiddingType()) : null;
                // The three nulls and the empty string fill report arguments this ad type leaves
                // empty.
                reporter.reportShow(isBack, "", adnName, adnType, null, null, null, priceKey, adId, biddingType);
            }
            @Override
            public void onInterstitialFullShowFail(AdError error) {
                final AdLoadReporter reporter = getReporter();
                if (reporter != null) reporter.reportError(error);
            }

            @Override
            public void onAdLeftApplication() {}
            @Override
            public void onAdOpened() {}

            @Override
            public void onInterstitialFullClick() {
                final AdLoadReporter reporter = getReporter();
                if (reporter == null) return;

                final GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                final String adnName = normalize(showEcpm != null ? showEcpm.getAdnName() : null, 6);
                final Integer adnType = mapCode(6);
                final GMAdEcpmInfo showEcpm2 = ad.getShowEcpm();
                final String priceKey = showEcpm2 != null ? showEcpm2.getPreEcpm() : null;
                final GMAdEcpmInfo showEcpm3 = ad.getShowEcpm();
                final String adId = showEcpm3 != null ? showEcpm3.getAdNetworkRitId() : null;
                final GMAdEcpmInfo showEcpm4 = ad.getShowEcpm();
                final Integer biddingType = showEcpm4 != null ? Integer.valueOf(showEcpm4.getReqBiddingType()) : null;
                reporter.reportClick(isBack, "", adnName, adnType, null, null, null, priceKey, adId, biddingType);
            }
            @Override
            public void onInterstitialFullClosed() {
                final AdLoadReporter reporter = getReporter();
                if (reporter != null) {
                    final GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                    final String adnName = normalize(showEcpm != null ? showEcpm.getAdnName() : null, 6);
                    final Integer adnType = mapCode(6);
                    final GMAdEcpmInfo showEcpm2 = ad.getShowEcpm();
                    final String priceKey = showEcpm2 != null ? showEcpm2.getPreEcpm() : null;
                    final GMAdEcpmInfo showEcpm3 = ad.getShowEcpm();
                    final String adId = showEcpm3 != null ? showEcpm3.getAdNetworkRitId() : null;
                    final GMAdEcpmInfo showEcpm4 = ad.getShowEcpm();
                    final Integer biddingType = showEcpm4 != null ? Integer.valueOf(showEcpm4.getReqBiddingType()) : null;
                    reporter.reportClose(isBack, "", adnName, adnType, priceKey, adId, biddingType);
                }
                // Runs even when no reporter is set, so after every close the loader is released
                // and the next load() requests a fresh ad.
                destroy();
            }
            @Override
            public void onVideoError() {
                final AdLoadReporter reporter = getReporter();
                if (reporter != null) reporter.notifyShow();
            }
            @Override
            public void onVideoComplete() {
                final AdLoadReporter reporter = getReporter();
                if (reporter != null) reporter.notifyClose();
            }
            @Override
            public void onSkippedVideo() {
                final AdLoadReporter reporter = getReporter();
                if (reporter == null) return;

                final GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                final String adnName = normalize(showEcpm != null ? showEcpm.getAdnName() : null, 6);
                final Integer adnType = mapCode(6);
                final GMAdEcpmInfo showEcpm2 = ad.getShowEcpm();
                final String priceKey = showEcpm2 != null ? showEcpm2.getPreEcpm() : null;
                final GMAdEcpmInfo showEcpm3 = ad.getShowEcpm();
                final String adId = showEcpm3 != null ? showEcpm3.getAdNetworkRitId() : null;
                final GMAdEcpmInfo showEcpm4 = ad.getShowEcpm();
                final Integer biddingType = showEcpm4 != null ? Integer.valueOf(showEcpm4.getReqBiddingType()) : null;
                reporter.reportSkip(isBack, "", adnName, adnType, priceKey, adId, biddingType);
            }
            @Override
            public void onRewardVerify(RewardItem item) {
                // Reward items go to the base class's onReward, as for the rewarded ads handled
                // there.
                onReward(item);
            }
        });
        // A listener can be attached to an ad that is not ready; in that case nothing is shown or
        // reported.
        if (!ad.isReady()) return;
        ad.showAd(activity);

        // reportShowRequested is sent straight after showAd(activity) returns, before
        // onInterstitialFullShow reports the actual show with the same fields.
        final AdLoadReporter reporter = getReporter();
        if (reporter == null) return;

        final GMAdEcpmInfo showEcpm = ad.getShowEcpm();
        final String adnName = normalize(showEcpm != null ? showEcpm.getAdnName() : null, 6);
        final Integer adnType = mapCode(6);
        final GMAdEcpmInfo showEcpm2 = ad.getShowEcpm();
        final String priceKey = showEcpm2 != null ? showEcpm2.getPreEcpm() : null;
        final GMAdEcpmInfo showEcpm3 = ad.getShowEcpm();
        final String adId = showEcpm3 != null ? showEcpm3.getAdNetworkRitId() : null;
        final GMAdEcpmInfo showEcpm4 = ad.getShowEcpm();
        final Integer biddingType = showEcpm4 != null ? Integer.valueOf(showEcpm4.getReqBiddingType()) : null;
        reporter.reportShowRequested(isBack, "", adnName, adnType, null, null, null, priceKey, adId, biddingType);
    }
}
