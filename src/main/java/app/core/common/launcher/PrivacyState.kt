package app.core.common.launcher

import app.core.common.prefs.Prefs

/** Whether the user agreed to the privacy agreement (kept in the app's settings). */
object PrivacyState {
    private const val KEY_AGREED = "privacy_agreed"

    @JvmStatic
    var isAgreed: Boolean
        get() = Prefs.getBoolean(KEY_AGREED, false)
        set(value) = Prefs.putBoolean(KEY_AGREED, value)
}
