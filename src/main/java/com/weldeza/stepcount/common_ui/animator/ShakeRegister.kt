/*
 * Start callback that stores the running animator under its view, so ShakeStep keeps restarting
 * it.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View

class ShakeRegister(private val view: View) : (ValueAnimator) -> Unit {
    override fun invoke(anim: ValueAnimator) {
        animators[view] = anim
    }
}
