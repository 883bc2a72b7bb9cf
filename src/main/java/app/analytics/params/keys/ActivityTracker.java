/*
 * Counts started activities to tell when the app moves between foreground and background.
 * Registrar.initTracker hooks the single shared tracker into the Application's lifecycle
 * callbacks. After that, creation and destruction keep ActivityStack's list in step. The first
 * start and the last stop each send a local broadcast and set ActivityStack's foreground flag.
 */
package app.analytics.params.keys;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.page.activity.ActivityStack;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final Registrar registrar;
    public static final ActivityTracker instance;
    /**
     * Number of activities currently between onActivityStarted and onActivityStopped; only the
     * change from 0 to 1 and from 1 to 0 triggers any work.
     */
    public int activityCount;

    static {
        StringDecoder.decode("");
        registrar = new Registrar(null);
        instance = new ActivityTracker();
    }

    public static final ActivityTracker getInstance() {
        return instance;
    }

    public static final void register(Application application) {
        // Does nothing.
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The created activity joins ActivityStack here, and onActivityDestroyed removes the same
        // object, so the stack follows the activities' lifetimes.
        ActivityStack.getInstance().push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // First started activity: the app came to the foreground.
        if (++activityCount == 1) {
            // LocalBroadcastManager delivers only to receivers registered with it inside this
            // process.
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            manager.sendBroadcast(intent);
            ActivityStack.getInstance().setForeground(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Last stopped activity: the app went to the background.
        if ((activityCount = Math.max(--activityCount, 0)) == 0) {
            // Math.max keeps the count from going negative: a stop without a matching start takes
            // 0 to -1, is clamped to 0, and so signals background again.
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            manager.sendBroadcast(intent);
            ActivityStack.getInstance().setForeground(false);
        }
    }

    public ActivityTracker() {
        super();
    }

    public static final class Registrar {
        public Registrar() {
        }

        public Registrar(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Call this before the first activity starts, because activities started earlier are never
         * counted and activityCount would then stay low.
         */
        public final void initTracker(Application app) {
            ActivityTracker.registrar.register(app);
            app.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        }

        public final void register(Application app) {
            ActivityTracker.register(app);
        }
    }
}
