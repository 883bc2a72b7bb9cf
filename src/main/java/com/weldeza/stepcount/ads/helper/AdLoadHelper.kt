/*
 * Keeps one ad loader per config key, built from a config string that gives an ad type and an ad
 * unit id, and reuses it on later calls for that key. loadAd and preload create or refresh a
 * loader with the caller's activity, container, delay and callback. showAd reloads the loader with
 * no listener and enabled off, using the tracked activity or else the top of the activity stack.
 * setClass installs an ActivityAdTracker whose finish hook calls release and whose callback drops
 * a loader from the cache; release destroys every cached loader and clears the tracker. The cache
 * is a plain HashMap with no locking.
 */
package com.weldeza.stepcount.ads.helper

import android.app.Activity
import android.view.ViewGroup
import ads.adapter.AdConfigManager
import app.ads.base.ActivityAdTracker
import ads.adapter.core.banner.impl.AbstractConverter
import ads.adapter.mediation.reward.impl.AccessibilityAppScanner
import ads.adapter.impl.RewardAdBase
import app.ads.mediation.adapter.splash.AppInfo
import ads.adapter.impl.InterstitialAdManager
import ads.adapter.impl.FullVideoAdManager
import ads.adapter.impl.InterstitialAdController
import meltenia.u935u94du91au917u941.u935u935u917u917.u917u917u941u913u935u91au941u91b.util.StringNormalizer
import app.analytics.params.keys.StringDecoder
import app.page.activity.ActivityStack
import app.ads.controller.AdCallback
import com.weldeza.stepcount.ads.adloader.AdFeedLoader
import app.config.legacy.AppContext

@Suppress("unused")
object AdLoadHelper {

    /**
     * Cache of loaders by key, filled only by createLoader and emptied by removeLoader, release or
     * the tracker callback set in setClass.
     */
    private val loaders = HashMap<String, RewardAdBase>()
    /**
     * Set by setClass and cleared by release; while it is null, feed loaders are not registered
     * and showAd uses ActivityStack's top activity.
     */
    private var appContext: ActivityAdTracker? = null


    // Looks up the ad config for a key (remote config first, then local extras)
    // and splits it into the ad unit id and the ad type.
    private fun parseConfig(key: String): Pair<String, Int>? {
        // A null result from normalize becomes "", which skips the remote lookup and leaves only
        // the extras map.
        val normalized = StringNormalizer.normalize(key, true) ?: ""
        var configValue: String? = ""


        if (normalized.isNotEmpty()) {
            val remoteConfig = AppContext.getConfig(StringDecoder.decode("FFExbBxRMR0FRy1D"), normalized, null)
            if (!remoteConfig.isNullOrEmpty()) {
                configValue = remoteConfig
            }
        }


        // Extras are read with the raw key, not the normalized one, and only when the remote value
        // is null or empty.
        if (configValue.isNullOrEmpty() && AdConfigManager.extras?.containsKey(key) == true) {
            configValue = AdConfigManager.extras?.get(key) ?: ""
        }


        if (configValue.isNullOrEmpty()) return null
        // Only parts[0] (type) and parts[1] (unit id) are read, so any text after a further
        // separator is ignored.
        val parts = configValue.split(StringDecoder.decode("Kg=="))
        if (parts.size < 2) return null

        // Example: a type part of "7" yields 7, while "x" or "" yields -1; both -1 and 0 are
        // rejected by the next check.
        val adType = parseIntOrDefault(parts[0])
        if (adType < 1) return null

        val adUnitId = parts[1]
        if (adUnitId.isEmpty()) return null

        return Pair(adUnitId, adType)
    }

    /**
     * Any parse failure, including whitespace or a number beyond Int range, maps to -1.
     */
    private fun parseIntOrDefault(value: String): Int {
        return try {
            value.toInt()
        } catch (e: Exception) {
            -1
        }
    }

    private fun createLoader(
        isShow: Boolean,
        activity: Activity?,
        key: String,
        adUnitId: String,
        adType: Int,
        container: ViewGroup? = null,
        enabled: Boolean = true,
        isAutoShow: Boolean = false,
        callback: AdCallback? = null,
        delay: Int = 0,
    ): RewardAdBase? {
        // Types 1, 2, 4, 5, 6, 7 and 8 each map to their own class; 3 and any other value return
        // null before caching. Only types 1 and 7 receive the container, only type 1 receives
        // autoShow, and type 2 is never given enabled.
        val loader = when (adType) {
            1 -> {
                AppInfo().apply {
                    this.key = key
                    this.activity = activity
                    this.adUnitId = adUnitId
                    this.container = container
                    this.listener = callback
                    this.autoShow = isAutoShow
                    this.delay = delay
                    this.enabled = enabled
                }
            }
            2 -> {
                InterstitialAdController().apply {
                    this.key = key
                    this.activity = activity
                    this.adUnitId = adUnitId
                    this.listener = callback
                    this.delay = delay
                }
            }
            4 -> {
                FullVideoAdManager().apply {
                    this.key = key
                    this.activity = activity
                    this.adUnitId = adUnitId
                    this.enabled = enabled
                    this.mode = 1
                    this.listener = callback
                    this.delay = delay
                }
            }
            5 -> {
                AccessibilityAppScanner().apply {
                    this.key = key
                    this.activity = activity
                    this.adUnitId = adUnitId
                    this.enabled = enabled
                    this.listener = callback
                    this.delay = delay
                }
            }
            6 -> {
                AbstractConverter().apply {
                    this.key = key
                    this.activity = activity
                    this.adUnitId = adUnitId
                    this.enabled = enabled
                    this.listener = callback
                    this.delay = delay
                }
            }
            7 -> {
                AdFeedLoader().apply {
                    this.key = key
                    this.activity = activity
                    this.adUnitId = adUnitId
                    this.container = container
                    this.enabled = enabled
                    this.listener = callback
                    this.delay = delay
                    // Only the load path (isShow false) with a non-null activity registers the
                    // feed loader with the tracker under that activity; showAd never does.
                    if (!isShow && activity != null) {
                        appContext?.loaders?.put(activity, this)
                    }
                }
            }
            8 -> {
                InterstitialAdManager().apply {
                    this.key = key
                    this.activity = activity
                    this.adUnitId = adUnitId
                    this.enabled = enabled
                    this.mode = 1
                    this.listener = callback
                    this.delay = delay
                }
            }
            else -> return null
        }
        // Replaces any earlier loader stored under the same key.
        loaders[key] = loader
        return loader
    }

    fun loadAd(
        activity: Activity?,
        key: String,
        container: ViewGroup? = null,
        enabled: Boolean = true,
        isAutoShow: Boolean = false,
        delay: Int = 0,
        callback: AdCallback? = null,
    ) {
        if (key.isEmpty()) return
        // A cached loader is reused, so config is read only once per key until the loader is
        // removed or released.
        if (loaders.containsKey(key) && loaders[key] != null) {
            loaders[key]?.apply {
                if (this is AdFeedLoader && activity != null) {
                    appContext?.loaders?.put(activity, this)
                }
                this.delay = delay
                this.autoShow = isAutoShow
                this.activity = activity
                this.container = container
                this.listener = callback
                // Forced to true even when the caller passed false, so preload's enabled=false
                // only applies when the loader is first created.
                this.enabled = true
                load()
            }
        } else {
            val (adUnitId, adType) = parseConfig(key) ?: return
            if (adUnitId.isEmpty()) return
            // parseConfig already rejects types below 1, and type 3 passes this range but gets
            // null from createLoader, so the safe call skips load.
            if (adType in 1..8) {
                createLoader(false, activity, key, adUnitId, adType, container, enabled, isAutoShow, callback, delay)?.load()
            }
        }
    }

    /** Loads the ad of the key without showing it. */
    fun preload(key: String) {
        loadAd(null, key, enabled = false)
    }

    fun showAd(
        key: String,
        container: ViewGroup? = null,
        delay: Int = 0,
    ) {
        if (key.isEmpty()) return
        if (loaders.containsKey(key) && loaders[key] != null) {
            loaders[key]?.apply {
                // Shown ads run without a listener and with enabled off, replacing whatever
                // callback a loadAd call had set.
                this.listener = null
                this.enabled = false
                this.delay = delay
                this.activity = AdLoadHelper.appContext?.activity ?: ActivityStack.getInstance().topActivity
                this.container = container
                load()
            }
        } else {
            val (adUnitId, adType) = parseConfig(key) ?: return
            if (adUnitId.isEmpty()) return
            if (adType in 1..8) {
                val activity: Activity? = appContext?.activity?: ActivityStack.getInstance().topActivity
                createLoader(true, activity, key, adUnitId, adType, container, false, false, null, delay)?.load()
            }
        }
    }

    fun setClass(targetClass: Class<*>?) {
        // Each call builds and registers a new tracker and stores it in appContext, replacing the
        // earlier one.
        val context = ActivityAdTracker().apply {
            register()
            this.activityClass = targetClass
            finishListener = { AdLoadHelper.release() }
            // Removes the first cache entry whose value is this loader, so the next loadAd for its
            // key rebuilds it from config.
            callback = { loader ->
                if (loaders.values.contains(loader)) {
                    loaders.values.remove(loader)
                }
            }
        }
        appContext = context
    }

    fun release() {
        for (loader in loaders.values) {
            loader?.destroy()
        }
        // Clearing after destroying means later loadAd calls parse config again and create fresh
        // loaders.
        loaders.clear()
        // The tracker is unregistered and its activity nulled before appContext is dropped; feed
        // loaders are not registered again until setClass runs.
        appContext?.apply {
            unregister()
            activity = null
        }
        appContext = null
    }

    fun removeLoader(key: String) {
        if (loaders.containsKey(key)) {
            // The loader is destroyed before its entry is removed; a key not in the cache is a
            // no-op.
            loaders[key]?.destroy()
            loaders.remove(key)
        }
    }
}
