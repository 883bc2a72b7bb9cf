package app.core.feature

import app.analytics.events.Logger

/**
 * The splash's event tracking: an event name and its optional parameters (positional, as the callers give them),
 * handed on to the app's analytics Logger under the event name.
 */
object EventReporter {
    @JvmStatic
    fun track(name: String, vararg params: Any?) = Logger.log(name)

    @JvmStatic
    fun trackDetail(name: String, vararg params: Any?) = Logger.log(name)

    @JvmStatic
    fun trackTimed(name: String, vararg params: Any?) = Logger.log(name)
}
