/*
 * Runs when a fade between two views ends: it flips the direction flag and, in loop mode, replays
 * the animator after a delay, backward when the flag is set. The flag lives in a BooleanRef, so
 * any other holder of the same reference sees each flip.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.HandlerUtilsKt.runDelayed
import kotlin.jvm.internal.Ref

class FadeStepListener(
    private val isReserve: Ref.BooleanRef,
    private val isLoop: Boolean,
    private val delayStepDuration: Long,
    private val endCallback: ((Boolean) -> Unit)?,
    private val originView: View,
    private val targetView: View
) : (ValueAnimator) -> Unit {

    override fun invoke(valueAnimator: ValueAnimator) {
        // 1.改变动画模式
        isReserve.element = !isReserve.element
        // 2.是否自动进行首尾交替动画
        if (isLoop) {
            // 3.设置动画间隔播放动画
            runDelayed(delayStepDuration) {
                // 4.两个视图是否都可见
                if (originView.visibility == View.VISIBLE && targetView.visibility == View.VISIBLE) {
                    // The flag is read when the delay fires; if either view is hidden then,
                    // nothing replays and no further end event keeps the loop going.
                    if (isReserve.element) {
                        valueAnimator.reverse()
                    } else {
                        valueAnimator.start()
                    }
                }
            }
        }
        // 5.是否对外层提供callback
        endCallback?.invoke(isReserve.element)
    }
}
