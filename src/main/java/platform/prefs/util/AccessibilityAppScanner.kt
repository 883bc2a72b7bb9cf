package platform.prefs.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** Device ids sent with a purchase: the Android id; no IMEI (apps can't read it). */
object AccessibilityAppScanner {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    @JvmStatic
    fun getImei(context: Context): String? = null
}
