package app.core.common.launcher.state

/** Whether the splash already reported the cloud status of this start. */
object SplashState {
    @JvmStatic
    var cloudReported: Boolean? = null
}
