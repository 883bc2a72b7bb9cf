package app.core.common.config

import app.R
import app.core.feature.AppScopes

/**
 * Settings the splash reads; the values ship in the app's resources (res/values/start.xml).
 */
object RemoteConfig {
    /** How long (ms) the splash waits for the cloud switch and the ad. */
    @JvmStatic
    fun getSplashTimeout(): Long = AppScopes.context.resources.getInteger(R.integer.splash_timeout).toLong()
}
