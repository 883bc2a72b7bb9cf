/*
 * End callback that replays a shake a counted number of times, then switches the view to the heart
 * loop.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.HandlerUtilsKt.runDelayed
import kotlin.jvm.internal.Ref

class ShakeAndHeartStep(
    private val view: View,
    private val shakeAnimateCount: Ref.IntRef,
    private val shakeRepeatCount: Int,
    private val duration: Long
) : (ValueAnimator) -> Unit {
    override fun invoke(it: ValueAnimator) {
        val shakeAnimate = animators[view]
        if (shakeAnimate == null) {
            return
        }
        // The counter rises only after each delayed restart, so starting from 0 with a repeat
        // count of 2, three runs play.
        if (shakeAnimateCount.element >= shakeRepeatCount) {
            // The entry is removed first because playHeartAnimLoop returns early while the view
            // still has one.
            animators.remove(view)
            view.playHeartAnimLoop(duration)
        } else {
            runDelayed(300L) {
                it.start()
                shakeAnimateCount.element++

            }
        }
    }
}
