/*
 * Loads a single native feed ad through NativeAdLoader and renders it into the container from
 * getContainer(). The view is chosen by the ad's express flag and image mode. load() shows a
 * cached ad that is still ready by calling showAd(true), or else starts a request; the load
 * callback stores the first ad and calls showAd(false) when enabled. The cached loader, the
 * current nativeAd and the video view in adView persist between calls. release() tears all three
 * down, so the next load() builds a fresh loader.
 */
package com.weldeza.stepcount.ads.adloader

import android.app.Activity
import android.view.ViewGroup
import ads.adapter.impl.RewardAdBase
import app.ads.loader.NativeAdLoader
import app.ads.nativevideo.BaseNativeAdView
import app.ads.nativevideo.ExpressAdView
import app.ads.nativevideo.NativeAdCardView
import app.ads.nativevideo.NativeVideoAdView
import app.analytics.params.keys.StringDecoder
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback

class AdFeedLoader : RewardAdBase() {

    /**
     * Created by the first load() that passes its guards and reused by later calls until release()
     * clears it.
     */
    private var adLoader: NativeAdLoader? = null
    /**
     * Holds the ad from the latest successful load; release() or a close callback sets it to null,
     * which makes the next load() request a new ad.
     */
    private var nativeAd: GMNativeAd? = null
    private var adLoaded: Boolean = false
    /**
     * Only the video branch of showAd assigns this field, so resumeAdView and pauseAdView act on
     * video ads only.
     */
    private var adView: BaseNativeAdView? = null

    fun resumeAdView() {
        adView?.resume()
    }

    fun pauseAdView() {
        adView?.pause()
    }

    override fun destroy() {
        release()
    }

    /**
     * Feeds the media field of the show-start, show and click reports. Modes 2, 3 and 16 give
     * imageUrl, mode 4 gives every image URL joined with ", ", and modes 15 and 5 give videoUrl. A
     * null ad or any other mode gives null.
     */
    fun getMediaUrl(): String? {
        return when (nativeAd?.adImageMode) {
            2,
                3,
                16 -> nativeAd?.imageUrl
            4 -> nativeAd?.imageList?.joinToString()
            15, 5 -> nativeAd?.videoUrl
            else -> null
        }
    }

    override fun load() {
        // Returns silently, with nothing reported, when no code id or activity is available.
        var context: String = getCodeId() ?: return
        var activity: Activity = getActivity() ?: return
        // A cached ad that is still ready is shown again with isCallShow true instead of being
        // loaded again.
        if(nativeAd != null && nativeAd?.isReady == true){
            showAd(true)
            return
        }
        // Blocks overlapping requests; only the two load callbacks clear the flag.
        if (isLoading()){
            return
        }
        setLoading(true)
        getReporter()?.reportRequest(getAdType(), context)
        var loader = adLoader
        if(loader == null){
            loader = NativeAdLoader(activity, object : GMNativeAdLoadCallback{
                override fun onAdLoaded(p0: MutableList<GMNativeAd>) {
                    // Only the first ad in the list is kept. An empty list goes through the
                    // failure path, so loading is cleared and a failure is reported.
                    nativeAd = p0.getOrNull(0)
                    if (nativeAd == null) {
                        onAdLoadedFail(AdError(-1, StringDecoder.decode("G1Q2WgNQYloGFSxGGVk=")))
                        return
                    }
                    setLoading(false)
                    getReporter()?.notifyLoaded()
                    adLoaded = true
                    // If isEnabled() is false, the loaded ad is kept and a later loadAd() call shows
                    // it.
                    if(isEnabled()){
                        showAd(false)
                    }
                }

                override fun onAdLoadedFail(p0: AdError) {
                    setLoading(false)
                    getReporter()?.notifyLoadFail(p0)
                }

            })
            adLoader = loader
        }
        // Because the loader is cached, every request reports back through the callback object
        // created on the first load.
        loader?.load(context, 1, 2)
    }

    /**
     * If a video view exists, its close callback runs first, which reports the close and destroys
     * and clears nativeAd. The null-safe calls that follow then dispose of whatever is still set.
     */
    override fun release() {
        super.release()
        adView?.onAdCloseCallback?.invoke()
        adView?.destroy()
        adView = null
        nativeAd?.destroy()
        nativeAd = null
        adLoader?.release()
        adLoader = null
    }

    /**
     * isCallShow is true when load() reuses a cached ready ad and false right after a fresh load.
     * It is passed unchanged into every report made here.
     */
    fun showAd(isCallShow: Boolean) {
        var rootView: BaseNativeAdView
        // Returns before any reporting when the ad is disabled, there is no container, or the ad
        // is missing or not ready.
        if(!isEnabled()){
            return
        }
        var context = getContainer() ?: return
        if(nativeAd == null || nativeAd?.isReady == false){
            return
        }

        // The listener reads nativeAd when each event fires, not when it is registered.
        nativeAd?.setNativeAdListener(object : GMNativeAdListener{
            override fun onAdClick() {
                getReporter()?.reportClick(isCallShow, "", normalize(nativeAd?.showEcpm?.adnName, 7), nativeAd?.adImageMode, nativeAd?.title, nativeAd?.description, getMediaUrl(),
                        nativeAd?.showEcpm?.preEcpm, nativeAd?.showEcpm?.adNetworkRitId, nativeAd?.showEcpm?.reqBiddingType)
            }

            override fun onAdShow() {
                getReporter()?.reportShow(isCallShow, "", normalize(nativeAd?.showEcpm?.adnName, 7),
                        mapCode(7), nativeAd?.title, nativeAd?.description, getMediaUrl(),
                        nativeAd?.showEcpm?.preEcpm, nativeAd?.showEcpm?.adNetworkRitId, nativeAd?.showEcpm?.reqBiddingType)
            }
        })
        // Show start is reported before any view is built, so it is also sent for mode 4, which
        // renders nothing.
        getReporter()?.reportShowStart(isCallShow, "", normalize(nativeAd?.showEcpm?.adnName, 7),
                mapCode(7), nativeAd?.title, nativeAd?.description, getMediaUrl(),
                nativeAd?.showEcpm?.preEcpm, nativeAd?.showEcpm?.adNetworkRitId, nativeAd?.showEcpm?.reqBiddingType)
        // The express flag is checked before the image mode. The container is cleared and refilled
        // only when an activity is available.
        if (nativeAd?.isExpressAd == true) {
            context?.let {
                var act = getActivity()
                if (act != null) {
                    context.removeAllViews()
                    rootView = ExpressAdView(act, null, 0)
                    context.addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    rootView.bind(act, nativeAd)
                }

            }
            return
        } else {
            when (nativeAd?.adImageMode) {
                2,
                3,
                16,
                    -> {
                    context?.removeAllViews()
                    var act = getActivity()
                    if (act != null) {
                        rootView = NativeAdCardView(act, null, 0)
                        // On close, the ad is reported closed, then destroyed and cleared, so the
                        // next load() fetches a new one.
                        rootView.onAdCloseCallback = {
                            getReporter()?.reportClose(isCallShow, "", normalize(nativeAd?.showEcpm?.adnName, 7),
                                    mapCode(7),
                                    nativeAd?.showEcpm?.preEcpm, nativeAd?.showEcpm?.adNetworkRitId, nativeAd?.showEcpm?.reqBiddingType)
                            nativeAd?.destroy()
                            nativeAd = null
                        }
                        context?.addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        rootView.bind(act, nativeAd)
                    }
                }
                4 -> {
                    // image-group ads are not rendered
                }
                15, 5 -> {
                    context?.removeAllViews()
                    var act = getActivity()
                    if (act != null) {
                        rootView = NativeVideoAdView(act, null, 0)
                        // Kept so that pauseAdView, resumeAdView and release reach the video view.
                        this.adView = rootView
                        rootView.onAdCloseCallback = {
                            getReporter()?.reportClose(isCallShow, "", normalize(nativeAd?.showEcpm?.adnName, 7),
                                    mapCode(7),
                                    nativeAd?.showEcpm?.preEcpm, nativeAd?.showEcpm?.adNetworkRitId, nativeAd?.showEcpm?.reqBiddingType)
                            nativeAd?.destroy()
                            nativeAd = null
                        }
                        context?.addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        rootView.bind(act, nativeAd)
                    }
                }
                else -> {
                    if (nativeAd?.isExpressAd() == true) {
                        var act = getActivity()
                        if (act != null) {
                            context?.let {
                                rootView = ExpressAdView(act, null, 0)
                                context.addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                                rootView.bind(act, nativeAd)
                            }
                        }
                    }
                }
            }
        }
    }
}
