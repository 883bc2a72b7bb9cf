/*
 * Keeps at most one looping animation per view. A view's entry in animators blocks a second start
 * and also keeps the loop going. playHeartAnimLoop scales the view through repeatData on each run.
 * Removing the entry ends the loop after the current run.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.Animator
import android.view.View
import com.weldeza.stepcount.tools.HandlerUtilsKt.runDelayed
import java.util.concurrent.ConcurrentHashMap

// Looping animators currently running, keyed by their target view
val animators = ConcurrentHashMap<View, Animator>()

fun View.playHeartAnimLoop(
    duration: Long = 1000L, repeatData: FloatArray = floatArrayOf(
        1f, 0.9f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.1f, 1f
    )
) {
    val shakeAnimate = animators[this]
    if (shakeAnimate != null) {
        return
    }
    ViewTransitionHelper.animateGroup(duration, startCallback = { anim ->
        animators[this] = anim
    }, endCallback = {
        if (animators[this] != null) {
            runDelayed(300L) { it.start() }
        }
    }, updateCallback = {
        scaleX = it
        scaleY = it
    }, floatValues = *repeatData)
}
