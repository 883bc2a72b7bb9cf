package app.core.common.launcher

/** Told when the splash is done, instead of the splash opening the next screen itself. */
interface SplashCallback {
    fun onSplashFinished(cloudEnabled: Boolean)
}
