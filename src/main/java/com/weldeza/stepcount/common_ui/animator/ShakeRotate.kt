/*
 * Update callback that rotates the view 30 degrees per unit of animated value.
 */
package com.weldeza.stepcount.common_ui.animator

import android.view.View

class ShakeRotate(private val view: View) : (Float) -> Unit {
    override fun invoke(it: Float) {
        view.rotation = 30F * it
    }
}
