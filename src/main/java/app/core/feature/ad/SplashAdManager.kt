package app.core.feature.ad

import app.ads.di.NetBase

/**
 * The splash ad's manager, looked up in the service registry.
 */
interface SplashAdManager : NetBase {
    fun onCloudReady()
    fun prepare()
    fun preload()
    fun warmUp()
    fun release()
}
