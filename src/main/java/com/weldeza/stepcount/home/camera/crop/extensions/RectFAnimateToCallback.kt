/*
 * Singleton no-op callback that accepts a RectF and ignores it.
 */
package com.weldeza.stepcount.home.camera.crop.extensions

import android.graphics.RectF

object RectFAnimateToCallback : (RectF) -> Unit {
    override fun invoke(p1: RectF) {

    }
}
