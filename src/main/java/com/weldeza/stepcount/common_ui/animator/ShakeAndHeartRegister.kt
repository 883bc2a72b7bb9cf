/*
 * Start callback that stores the animator under its view, which lets the step callback keep
 * looping.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View

class ShakeAndHeartRegister(private val view: View) : (ValueAnimator) -> Unit {
    override fun invoke(anim: ValueAnimator) {
        animators[view] = anim
    }
}
