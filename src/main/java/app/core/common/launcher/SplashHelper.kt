package app.core.common.launcher

import android.app.Activity
import android.view.View

/**
 * The splash screen's helper: hides the agreement hint once the progress runs, and ends a hot-start splash that
 * goes to the background.
 */
class SplashHelper(private var activity: Activity?) {

    fun hide() {
        activity?.findViewById<View>(R.id.tv_agree)?.visibility = View.GONE
    }

    fun onActivityStop(firstLaunch: Boolean, hotStart: Boolean) {
        if (hotStart && !firstLaunch) {
            activity?.finish()
        }
    }

    fun release() {
        activity = null
    }
}
