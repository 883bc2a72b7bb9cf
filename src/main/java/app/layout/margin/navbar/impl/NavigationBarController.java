/*
 * Controller extending AppContext that reads the device's navigation bar height from an activity,
 * stores it in the inherited navbarId and logs it through the inherited currentCallbacks logger.
 * It also exposes read-only accessors for a callbacks object, an enabled flag, and allowed and
 * excluded class lists.
 */
package app.layout.margin.navbar.impl;

import android.app.Activity;

import java.util.List;

import app.layout.margin.api.ActivityCallbacks;
import app.layout.margin.util.Logger;
import app.layout.margin.util.NavigationBarUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationBarController extends AppContext {
    public ActivityCallbacks callbacks;
    public boolean enabled;
    public List<Class<?>> excludedClasses;
    public List<Class<?>> allowedClasses;

    static {
        // Creates a Companion instance once at class load and discards it.
        new Companion(null);
    }

    public final List<Class<?>> getAllowedClasses() {
        return allowedClasses;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List<Class<?>> getExcludedClasses() {
        return excludedClasses;
    }

    // Keeps the previous value when no activity or no value is available.
    public final void onActivity(Activity activity) {
        Integer height;
        if (activity == null) {
            height = null;
        } else {
            height = NavigationBarUtils.getNavigationBarHeight(activity);
        }

        if (height == null) {
            height = navbarId;
        }

        navbarId = height.intValue();
        // Logging happens only when a logger is set; the field is read once into a local before
        // the null check.
        Logger logger = currentCallbacks;
        if (logger != null) {
            // With a height of 48 the logged line is "system-> navigationBar-48".
            logger.log(Intrinsics.stringPlus("system-> navigationBar-", navbarId));
        }
    }

    public final ActivityCallbacks getCallbacks() {
        return callbacks;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
