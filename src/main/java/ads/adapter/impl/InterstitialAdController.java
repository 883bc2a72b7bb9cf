/*
 * Drives one interstitial ad. load either shows an already ready ad, or reports a request and asks
 * the holder to fetch one. The holder's callback then reports success or failure, and shows the ad
 * when isLoaded() allows it. showAd attaches a new listener adapter to the holder's current ad,
 * shows the ad, and reports show details read from its ecpm info. The holder is created once, on
 * the first load that needs it, and destroy releases it.
 */
package ads.adapter.impl;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

import ad.report.event.AdLoadReporter;
import app.ads.loader.InterstitialHolder;
import app.analytics.params.keys.StringDecoder;
import sdk.ads.errors.AdErrorHelper;

/**
 * 插屏广告实现。
 *
 * load：
 * - 如果当前已有可用的插屏广告对象，则直接调用 showAd()；
 *   否则走常规 load 流程，加载成功后自动 showAd()。
 */
public final class InterstitialAdController extends RewardAdBase {

    /**
     * load creates this the first time it passes both guards and finds no ready ad, so it stays
     * null until then. showAd and destroy both check for null before using it.
     */
    public InterstitialHolder holder;

    @Override
    public void load() {
        // A missing code id or activity ends the call without a word, and no request is reported.
        String codeId = getCodeId();
        if (codeId == null) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // 已有可用插屏广告对象：直接播放，避免重复 load
        boolean hasValidAd = false;
        if (holder != null) {
            GMInterstitialAd existingAd = holder.getInterstitialAd();
            hasValidAd = existingAd != null && existingAd.isReady();
        }
        if (hasValidAd) {
            showAd(true);
            return;
        }

        // A request is reported only when a new fetch starts, not when a ready ad is shown again.
        AdLoadReporter reporter = getReporter();
        if (reporter != null) {
            reporter.reportRequest(getAdType(), codeId);
        }

        // The holder and its callback are kept across loads, so the callback from the first call
        // handles every later load result.
        if (holder == null) {
            holder = new InterstitialHolder(activity, new GMInterstitialAdLoadCallback() {
                @Override
                public void onInterstitialLoad() {
                    AdLoadReporter r = getReporter();
                    if (r != null) {
                        r.reportLoadSuccess();
                    }
                    // 加载成功且当前可展示时，立即展示
                    if (isLoaded()) {
                        // isLoaded() is checked again because the ad may finish loading after
                        // showing is no longer allowed.
                        showAd(false);
                    }
                }

                @Override
                public void onInterstitialLoadFail(AdError error) {
                    // The error goes to the error helper with a fixed encoded tag before it is
                    // passed to the reporter.
                    AdErrorHelper.handle(error,
                            StringDecoder.decode("BQU="));
                    AdLoadReporter r = getReporter();
                    if (r != null) {
                        r.reportLoadFail(error);
                    }
                }
            });
        }

        holder.load(codeId);
    }

    @Override
    public void destroy() {
        // The parent's teardown runs first, and the holder reference is kept after its own
        // destroy.
        super.destroy();
        if (holder != null) {
            holder.destroy();
        }
    }

    /**
     * fromVerified is true when load found a ready ad and false when the load callback calls this.
     * It is passed to the listener adapter and to the show report.
     */
    public void showAd(boolean fromVerified) {
        if (!isLoaded()) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (holder == null) {
            return;
        }

        final GMInterstitialAd interstitialAd = holder.getInterstitialAd();
        if (interstitialAd == null) {
            return;
        }
        // The listener is set before showing, so the adapter receives show, click and close
        // events. Each call replaces any listener set before.
        interstitialAd.setAdInterstitialListener(new InterstitialListenerAdapter(interstitialAd,
                this, fromVerified));
        // If the ad is not ready, nothing is shown or reported, but the new listener stays
        // attached.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd(activity);
            AdLoadReporter reporter = getReporter();
            if (reporter != null) {
                // Each report field reads the holder's current ad and its show ecpm again, so a
                // null at any step gives a null field, not an exception.
                GMInterstitialAd currentAd = holder != null ? holder.getInterstitialAd() : null;
                GMAdEcpmInfo ecpm = currentAd != null ? currentAd.getShowEcpm() : null;
                String adnName = normalize(ecpm != null ? ecpm.getAdnName() : null,
                        2);
                Integer adType = mapCode(2);
                currentAd = holder != null ? holder.getInterstitialAd() : null;
                ecpm = currentAd != null ? currentAd.getShowEcpm() : null;
                String ecpmStr = ecpm != null ? ecpm.getPreEcpm() : null;
                currentAd = holder != null ? holder.getInterstitialAd() : null;
                ecpm = currentAd != null ? currentAd.getShowEcpm() : null;
                String adnRitId = ecpm != null ? ecpm.getAdNetworkRitId() : null;
                currentAd = holder != null ? holder.getInterstitialAd() : null;
                ecpm = currentAd != null ? currentAd.getShowEcpm() : null;
                Integer reqBiddingType = ecpm != null ? ecpm.getReqBiddingType() : null;
                // The empty string and the three nulls fill fixed slots in the report. The
                // pre-ecpm, network rit id and bidding type come last.
                reporter.reportShowAd(fromVerified, "", adnName, adType, null, null, null,
                        ecpmStr, adnRitId, reqBiddingType);
            }
        }
    }
}
