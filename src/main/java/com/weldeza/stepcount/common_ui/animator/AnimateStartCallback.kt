/*
 * Wraps an optional start callback as an Animator listener that hands it the stored ValueAnimator;
 * a null callback means nothing runs.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.Animator
import android.animation.ValueAnimator

class AnimateStartCallback(
    private val startCallback: ((ValueAnimator) -> Unit)?,
    private val syncAnim: ValueAnimator,
) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        startCallback?.invoke(syncAnim)
    }
}
