/*
 * End callback that restarts the animator 300 ms after each run while its view keeps an entry in
 * animators; removing the entry stops it.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.HandlerUtilsKt.runDelayed

class PlayDownUpStep(private val view: View) : (ValueAnimator) -> Unit {
    override fun invoke(it: ValueAnimator) {
        val shakeAnimate = animators[view]
        if (shakeAnimate == null) {
            return
        }
        runDelayed(300L) {
            it.start()
        }
    }
}
