package app.core.base.support

import android.util.Log

/** Sends the queued events; with no analytics service in this build it only notes the flush. */
object CacheLogger {
    @JvmStatic
    fun flush() {
        Log.d("CacheLogger", "flush")
    }
}
