package app.core.feature.state

import app.page.activity.ActivityStack

/**
 * The app's run state: whether the splash was opened on a hot start (from the background), and leaving the app.
 */
class AppState private constructor() {
    @Volatile
    var isHotStart = false

    /** Closes every open activity. */
    fun exit() {
        ActivityStack.getInstance().finishAllSafely()
    }

    companion object {
        private val instance = AppState()

        @JvmStatic
        fun getInstance(): AppState = instance
    }
}
