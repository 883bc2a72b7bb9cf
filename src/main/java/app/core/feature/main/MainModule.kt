package app.core.feature.main

import app.ads.di.NetBase

/** The main module: the main activity and whether the guide has been gone through. */
interface MainModule : NetBase {
    fun getMainActivity(): Class<*>
    fun isGuideFinished(): Boolean
}
