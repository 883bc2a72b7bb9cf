/*
 * Lets animateGroup register its end callback as an Animator listener; the callback gets the
 * stored ValueAnimator and ignores the argument.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.Animator
import android.animation.ValueAnimator

class AnimateGroupEndCallback(
    private val endCallback: ((ValueAnimator) -> Unit)?,
    private val syncAnim: ValueAnimator
) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        // 空值安全处理
        endCallback?.invoke(syncAnim)
    }
}
