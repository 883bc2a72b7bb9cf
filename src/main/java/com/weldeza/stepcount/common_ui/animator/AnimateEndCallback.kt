/*
 * Wraps an optional callback as an Animator listener that passes the stored ValueAnimator, not the
 * received animator.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.Animator
import android.animation.ValueAnimator

class AnimateEndCallback(
    private val endCallback: ((ValueAnimator) -> Unit)?,
    private val syncAnim: ValueAnimator,
) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        endCallback?.invoke(syncAnim)
    }
}
