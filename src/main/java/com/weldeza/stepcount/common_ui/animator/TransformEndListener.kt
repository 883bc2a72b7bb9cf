/*
 * Turns an optional no-argument callback into an Animator listener that ignores the animator.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.Animator

class TransformEndListener(private val endCallback: (() -> Unit)?) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        endCallback?.invoke()
    }
}
