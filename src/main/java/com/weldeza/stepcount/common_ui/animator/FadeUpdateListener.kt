/*
 * Cross-fades two views on each frame: at progress 0.25 the origin alpha becomes 0.75 and the
 * target 0.25, then the callback gets the progress and direction flag.
 */
package com.weldeza.stepcount.common_ui.animator

import android.view.View
import kotlin.jvm.internal.Ref

class FadeUpdateListener(
    private val originView: View,
    private val targetView: View,
    private val updateCallback: ((Float, Boolean) -> Unit)?,
    private val isReserve: Ref.BooleanRef
) : (Float) -> Unit {

    override fun invoke(progressValue: Float) {
        originView.alpha = 1 - progressValue
        targetView.alpha = progressValue
        updateCallback?.invoke(progressValue, isReserve.element)
    }
}
