/*
 * Update callback that writes each animated value to the view's vertical offset.
 */
package com.weldeza.stepcount.common_ui.animator

import android.view.View

class PlayDownUpTranslate(private val view: View) : (Float) -> Unit {
    override fun invoke(it: Float) {
        view.translationY = it
    }
}
