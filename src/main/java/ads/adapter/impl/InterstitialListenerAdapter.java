/*
 * Passes interstitial events on to the controller's reporter. Show, click and close each report
 * the network name, type code, pre-ecpm, network rit id and bidding type, all read from the bound
 * ad's show ecpm info. A show failure goes to the error helper first and then to the reporter.
 * Each instance is tied to one ad, one controller and the flag that showAd gave it, and open and
 * leave-application events do nothing.
 */
package ads.adapter.impl;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;

import ad.report.event.AdLoadReporter;
import app.analytics.params.keys.StringDecoder;
import sdk.ads.errors.AdErrorHelper;

/**
 * Bridge adapter to forward interstitial events to the reporter hooks.
 */
public final class InterstitialListenerAdapter implements GMInterstitialAdListener {

    public final GMInterstitialAd mAd;
    public final InterstitialAdController controller;
    /**
     * Takes showAd's fromVerified argument. It is true when load showed an ad that was already
     * ready, and false when the ad is shown from the load callback.
     */
    public final boolean fromLoad;

    public InterstitialListenerAdapter(GMInterstitialAd ad,
                                       InterstitialAdController controller,
                                       boolean fromLoad) {
        this.mAd = ad;
        this.controller = controller;
        this.fromLoad = fromLoad;
    }

    /**
     * Opening is not reported.
     */
    @Override
    public void onAdOpened() {

    }

    @Override
    public void onInterstitialShow() {
        // When the controller has no reporter, each reporting callback does nothing.
        AdLoadReporter r = controller.getReporter();
        if (r != null) {
            // getShowEcpm is read again before each field, and a null ecpm gives a null field.
            GMAdEcpmInfo ecpm = mAd.getShowEcpm();
            // The network name goes through normalize with 2, the same value mapCode receives, as
            // in the controller's own show report.
            String adnName = controller.normalize(ecpm != null ? ecpm.getAdnName() : null,
                    2);
            Integer adType = controller.mapCode(2);
            ecpm = mAd.getShowEcpm();
            String preEcpm = ecpm != null ? ecpm.getPreEcpm() : null;
            ecpm = mAd.getShowEcpm();
            String adnRitId = ecpm != null ? ecpm.getAdNetworkRitId() : null;
            ecpm = mAd.getShowEcpm();
            r.reportShow(fromLoad, "",
                    adnName,
                    adType,
                    null,
                    null,
                    null,
                    preEcpm,
                    adnRitId,
                    ecpm != null ? ecpm.getReqBiddingType() : null);
        }
    }

    @Override
    public void onInterstitialShowFail(AdError adError) {
        // Uses the same encoded tag as the controller's load failure handler.
        AdErrorHelper.handle(adError,
                StringDecoder.decode("BQU="));
        AdLoadReporter r = controller.getReporter();
        if (r != null) {
            r.reportShowFail(adError);
        }
    }

    @Override
    public void onInterstitialAdClick() {
        AdLoadReporter r = controller.getReporter();
        if (r != null) {
            GMAdEcpmInfo ecpm = mAd.getShowEcpm();
            String adnName = controller.normalize(ecpm != null ? ecpm.getAdnName() : null,
                    2);
            Integer adType = controller.mapCode(2);
            ecpm = mAd.getShowEcpm();
            String preEcpm = ecpm != null ? ecpm.getPreEcpm() : null;
            ecpm = mAd.getShowEcpm();
            String adnRitId = ecpm != null ? ecpm.getAdNetworkRitId() : null;
            ecpm = mAd.getShowEcpm();
            // The click report has the same fields, in the same order, as the show report.
            r.reportClick(fromLoad, "",
                    adnName,
                    adType,
                    null,
                    null,
                    null,
                    preEcpm,
                    adnRitId,
                    ecpm != null ? ecpm.getReqBiddingType() : null);
        }
    }

    @Override
    public void onInterstitialClosed() {
        AdLoadReporter r = controller.getReporter();
        if (r != null) {
            GMAdEcpmInfo ecpm = mAd.getShowEcpm();
            String adnName = controller.normalize(ecpm != null ? ecpm.getAdnName() : null,
                    2);
            Integer adType = controller.mapCode(2);
            ecpm = mAd.getShowEcpm();
            String preEcpm = ecpm != null ? ecpm.getPreEcpm() : null;
            ecpm = mAd.getShowEcpm();
            String adnRitId = ecpm != null ? ecpm.getAdNetworkRitId() : null;
            ecpm = mAd.getShowEcpm();
            // Unlike the show and click reports, the close report has no three null slots. It
            // boxes the bidding type with Integer.valueOf.
            r.reportClose(fromLoad, "",
                    adnName,
                    adType,
                    preEcpm,
                    adnRitId,
                    ecpm != null ? Integer.valueOf(ecpm.getReqBiddingType()) : null);
        }
    }

    /**
     * Leaving the application is not reported.
     */
    @Override
    public void onAdLeftApplication() {

    }
}
