/*
 * Start callback that stores the running animator under its view in animators, marking the view as
 * busy.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View

class PlayDownUpRegister(private val view: View) : (ValueAnimator) -> Unit {
    override fun invoke(anim: ValueAnimator) {
        animators[view] = anim
    }
}
