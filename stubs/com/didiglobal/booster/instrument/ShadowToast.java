package com.didiglobal.booster.instrument;

import android.widget.Toast;

/**
 * Stand-in for booster's ShadowToast (not served; the served booster-android-instrument-thread lacks it): shows the
 * toast. The real one works around a crash of old Android versions' toast windows.
 */
public class ShadowToast {
    public static void show(Toast toast) {
        toast.show();
    }
}
