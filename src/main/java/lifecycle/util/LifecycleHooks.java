package lifecycle.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.lifecycle.UpdateReceiver;

/**
 * Runs the (daily) update check each time an activity of the app comes to the front.
 */
public class LifecycleHooks {

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                UpdateReceiver.checkUpdate(activity);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
