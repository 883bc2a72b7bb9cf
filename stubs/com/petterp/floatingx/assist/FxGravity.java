/*
 * Stand-in for FloatingX's FxGravity (com.petterp.floatingx, not served by Maven Central): the gravity the
 * app gives its floating button, with the android.view.Gravity it stands for.
 */
package com.petterp.floatingx.assist;

import android.view.Gravity;

public enum FxGravity {
    RIGHT_OR_BOTTOM(Gravity.END | Gravity.BOTTOM);

    public final int value;

    FxGravity(int value) {
        this.value = value;
    }
}
