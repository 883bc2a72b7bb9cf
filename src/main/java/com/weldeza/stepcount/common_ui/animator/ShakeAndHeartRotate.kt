/*
 * Update callback that maps each value to degrees, so 0.5 turns the view 15 degrees.
 */
package com.weldeza.stepcount.common_ui.animator

import android.view.View

class ShakeAndHeartRotate(private val view: View) : (Float) -> Unit {
    override fun invoke(it: Float) {
        view.rotation = 30F * it
    }
}
