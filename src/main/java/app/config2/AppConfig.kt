package app.config2

import app.R
import app.core.feature.AppScopes

/** Timing settings of the start screens and the privacy text; the values ship in the app's resources (res/values/start.xml). */
class AppConfig {
    companion object {
        /** How long (ms) the animated splash runs. */
        @JvmStatic
        fun getSplashDuration(): Long = AppScopes.context.resources.getInteger(R.integer.splash_duration).toLong()

        /** How long (ms) the main screen waits after coming back before it re-runs its enter transition. */
        @JvmStatic
        fun getRetryDelay(): Long = AppScopes.context.resources.getInteger(R.integer.main_retry_delay).toLong()

        /** The privacy text the copy popup shows. */
        @JvmStatic
        fun getPrivacyText(): String = AppScopes.context.getString(R.string.privacy_dialog_message)
    }
}
