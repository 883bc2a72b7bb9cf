/*
 * Singleton no-op callback taking no arguments; invoking it has no effect.
 */
package com.weldeza.stepcount.home.camera.crop.extensions

object AnimateScaleToPointCallback : () -> Unit {
    override fun invoke() {

    }
}
