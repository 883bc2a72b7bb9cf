/*
 * End callback that replays a shake 300 ms after each run until the shared counter reaches
 * repeatCount, then drops the view's entry so the shake ends.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.HandlerUtilsKt.runDelayed
import kotlin.jvm.internal.Ref

class ShakeStep(
    private val view: View,
    private val animateCount: Ref.IntRef,
    private val repeatCount: Int
) : (ValueAnimator) -> Unit {
    override fun invoke(it: ValueAnimator) {
        val shakeAnimate = animators[view]
        if (shakeAnimate == null) {
            return
        }
        // The check runs before the increment, so starting from 0 with repeatCount 2, three runs
        // play.
        if (animateCount.element >= repeatCount) {
            animators.remove(view)
        } else {
            runDelayed(300L) {
                it.start()
                animateCount.element++
            }
        }
    }
}
