/*
 * Singleton no-op callback taking no arguments; invoking it has no effect.
 */
package com.weldeza.stepcount.home.camera.crop.extensions

object AnimateToMatrixCallback : () -> Unit {
    override fun invoke() {

    }
}
