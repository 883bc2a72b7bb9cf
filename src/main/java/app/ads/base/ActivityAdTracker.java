/*
 * Tracks lifecycle events for every activity in the application and keeps a map from activities to
 * their ad feed loaders. Pausing or resuming a mapped activity is passed on to its loader's ad
 * view. Destroying a mapped activity hands its loader to the callback, then destroys the loader
 * and removes its entry. The tracker remembers the activity of the watched class when it is
 * created. When that activity is destroyed, every loader left in the map is torn down, the finish
 * listener runs and the remembered activity is cleared. None of this happens until register is
 * called, and unregister stops it.
 */
package app.ads.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.weldeza.stepcount.ads.adloader.AdFeedLoader;

import java.util.HashMap;
import java.util.Set;

import ads.adapter.impl.RewardAdBase;
import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.config.legacy.AppContext;

public final class ActivityAdTracker implements Application.ActivityLifecycleCallbacks {
    public Class<?> activityClass;
    public Activity activity;
    public Function0<Unit> finishListener;
    public Function1<? super RewardAdBase, Unit> callback;
    /**
     * Only callers add entries, through getLoaders; this class reads, removes and clears them.
     */
    public HashMap<Activity, AdFeedLoader> loaders;

    public ActivityAdTracker() {
        this.loaders = new HashMap<>();
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Only the exact runtime class matches, so subclasses are ignored, and a null
        // activityClass matches nothing.
        if (Intrinsics.areEqual(activity.getClass(), this.activityClass)) {
            this.activity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // This per-activity cleanup runs before the class check below, so a watched activity with
        // its own loader reports that loader to the callback before the sweep.
        if (this.loaders.containsKey(activity)) {
            Function1 callback2 = this.callback;
            if (callback2 != null) {
                callback2.invoke(this.loaders.get(activity));
            }
            AdFeedLoader loader = this.loaders.get(activity);
            if (loader != null) {
                loader.destroy();
            }
            this.loaders.remove(activity);
        }
        // Destroying the watched activity also ends loaders still held for any other activity.
        if (Intrinsics.areEqual(activity.getClass(), this.activityClass)) {
            Set<Activity> set = this.loaders.keySet();
            Intrinsics.checkNotNull(set, StringDecoder.decode(""));
            for (Activity other : set) {
                AdFeedLoader loader2 = this.loaders.get(other);
                if (loader2 != null) {
                    loader2.destroy();
                }
            }
            // The map is cleared after the loop instead of removing entries inside it, because
            // removing during iteration over the key set would throw
            // ConcurrentModificationException.
            this.loaders.clear();
            Function0<Unit> finish = this.finishListener;
            if (finish != null) {
                finish.invoke();
            }
            // Dropping the reference means getActivity returns null until another watched activity
            // is created.
            this.activity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (this.loaders.containsKey(activity)) {
            AdFeedLoader loader = this.loaders.get(activity);
            if (loader != null) {
                loader.pauseAdView();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (this.loaders.containsKey(activity)) {
            AdFeedLoader loader = this.loaders.get(activity);
            if (loader != null) {
                loader.resumeAdView();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
    }

    public final HashMap<Activity, AdFeedLoader> getLoaders() {
        return this.loaders;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setActivityClass(Class<?> cls) {
        this.activityClass = cls;
    }

    public final void setCallback(Function1<? super RewardAdBase, Unit> callback2) {
        this.callback = callback2;
    }

    public final void setFinishListener(Function0<Unit> callback0) {
        this.finishListener = callback0;
    }

    /**
     * After this call the map is no longer updated on destroy, so a caller that skips the destroy
     * path must release the loaders itself.
     */
    public final void unregister() {
        AppContext.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    public final void register() {
        AppContext.getApplication().registerActivityLifecycleCallbacks(this);
    }
}
