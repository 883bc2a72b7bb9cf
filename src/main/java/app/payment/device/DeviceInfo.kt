package app.payment.device

import android.os.Build
import app.config.legacy.AppContext
import com.weldeza.bridge.paster.PasteManager
import org.json.JSONObject
import platform.prefs.util.AccessibilityAppScanner

/** The device and app facts sent with the pay backend's requests. */
object DeviceInfo {
    @JvmStatic
    fun fillInfo(json: JSONObject) {
        json.put("androidId", AccessibilityAppScanner.getAndroidId(AppContext.getContext()) ?: "")
        json.put("model", Build.MODEL)
        json.put("brand", Build.BRAND)
        json.put("sdk", Build.VERSION.SDK_INT)
        json.put("versionCode", PasteManager.INSTANCE.getVersionCode())
        json.put("versionName", PasteManager.INSTANCE.getVersionFull())
        json.put("package", PasteManager.INSTANCE.getApplicationId())
    }

    @JvmStatic
    fun getInfo(): JSONObject = JSONObject().also { fillInfo(it) }
}
