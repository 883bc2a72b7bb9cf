package app.core.common.launcher

import app.core.common.prefs.Prefs

/** Whether the splash's permission request has been granted once (kept in the app's settings). */
object PermissionState {
    private const val KEY_GRANTED = "splash_permissions_granted"

    @JvmStatic
    fun hasGranted(): Boolean = Prefs.getBoolean(KEY_GRANTED, false)

    @JvmStatic
    fun markGranted() = Prefs.putBoolean(KEY_GRANTED, true)
}
