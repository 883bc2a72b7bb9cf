package lifecycle.util;

import android.app.Application;

import app.lifecycle.ActivityTracker;

/**
 * Follows the activity in front in every process of the app (the update prompts show on it).
 */
public class LifecycleHooks {

    public static void init(Application application) {
        ActivityTracker.register(application);
    }
}
