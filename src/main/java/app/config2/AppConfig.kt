package app.config2

import app.R
import app.core.feature.AppScopes
import com.weldeza.bridge.paster.PasteManager

/** Timing settings of the start screens and the privacy text; the values ship in the app's resources (res/values/start.xml). */
class AppConfig {
    /** The purchase popup's agreement line and its text size (sp). */
    fun getAgreementText(): String = AppScopes.context.getString(R.string.vip_agreement_text)

    fun getAgreementTextSize(): String = AppScopes.context.getString(R.string.vip_agreement_text_size)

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

        @JvmField
        val INSTANCE = AppConfig()

        /** The pay backend's address: the app's server address setting. */
        @JvmStatic
        val baseUrl: String get() = PasteManager.INSTANCE.getHostName()

        /** The key the pay backend files this app's goods groups under: its equity id. */
        @JvmStatic
        val appKey: String get() = PasteManager.INSTANCE.getEquityId()
    }
}
