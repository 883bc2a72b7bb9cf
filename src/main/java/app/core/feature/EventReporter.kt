package app.core.feature

import android.util.Log

/**
 * The splash's event tracking: an event name and its optional parameters (positional, as the callers give them).
 */
object EventReporter {
    private const val TAG = "EventReporter"

    @JvmStatic
    fun track(name: String, vararg params: Any?) = report(name, params)

    @JvmStatic
    fun trackDetail(name: String, vararg params: Any?) = report(name, params)

    @JvmStatic
    fun trackTimed(name: String, vararg params: Any?) = report(name, params)

    private fun report(name: String, params: Array<out Any?>) {
        Log.d(TAG, name + params.filterNotNull().joinToString(",", "[", "]"))
    }
}
