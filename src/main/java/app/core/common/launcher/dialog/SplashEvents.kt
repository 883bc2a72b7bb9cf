package app.core.common.launcher.dialog

import java.util.Observable

/** The splash's progress (0: agreement accepted, 1: start-up done) for whoever observes it. */
object SplashEvents : Observable() {
    @JvmStatic
    fun notifyObservers(state: Int) {
        setChanged()
        super.notifyObservers(state)
    }
}
