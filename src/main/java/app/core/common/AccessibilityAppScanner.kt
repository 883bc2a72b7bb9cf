package app.core.common

import android.util.Log

/** Page and click events of the home tab; with no analytics service in this build they go to the log. */
object AccessibilityAppScanner {
    private const val TAG = "AppScanner"

    @JvmStatic
    fun scanPage(page: String) {
        Log.d(TAG, "page $page")
    }

    @JvmStatic
    fun scan(event: String, psi: String? = null, label: String? = null) {
        Log.d(TAG, "event $event $psi" + (label?.let { " $it" } ?: ""))
    }
}
