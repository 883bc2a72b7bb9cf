/*
 * Keeps process-wide static state about the foreground Activity, fed by Application lifecycle
 * callbacks installed once through register. A resume stores the activity in a weak reference and
 * raises a resumed counter. A pause lowers the counter but never below zero. A destroy clears the
 * reference only if it still points at that activity. Start and stop events are forwarded to every
 * registered ActivityListener. Callers read getCurrentActivity and hasResumedActivity, and a weak
 * reference does not keep a finished activity reachable.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局Activity跟踪器
 * 记录当前前台的Activity
 *
 */
@SuppressLint("LongLogTag")
public class ActivityTracker {
    
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public static AtomicInteger resumedCount = new AtomicInteger(0);
    public static List<ActivityListener> listeners = new ArrayList<>();
    public static boolean registered = false;

    /**
     * 注册 Application 生命周期回调，只注册一次。
     */
    public static synchronized void register(Application application) {
        // The method is synchronized, so concurrent calls cannot both pass this check; later calls
        // return early for as long as registered stays true.
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // 创建时无需处理。
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Iterating over a copy lets a listener add or remove listeners inside onStarted
                // without a ConcurrentModificationException on the shared list.
                for (ActivityListener listener : new ArrayList<ActivityListener>(getListeners())) {
                    listener.onStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A new weak reference replaces the old one, so the previously resumed activity is
                // no longer referenced from here.
                setCurrentActivity(new WeakReference<>(activity));
                getResumedCount().incrementAndGet();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // This floors the count at zero when a pause has no matching resume. For example,
                // if register runs while an activity is already resumed, the count is 0 and that
                // activity's first pause returns here instead of making it -1.
                if (getResumedCount().get() <= 0) {
                    return;
                }
                getResumedCount().decrementAndGet();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (ActivityListener listener : new ArrayList<ActivityListener>(getListeners())) {
                    listener.onStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // 不需要保存状态。
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // A paused or stopped activity stays current until it is destroyed or another one
                // resumes.
                activityDestroyed(activity);
            }
        });
    }

    public static List getListeners() {
        return listeners;
    }

    /**
     * 注册监听器，支持多监听器共存。
     */
    public static void addListener(ActivityListener l) {
        if (l == null) {
            return;
        }
        // Duplicates are not filtered, so adding one listener twice delivers each event to it
        // twice. List.remove then drops only one occurrence.
        listeners.add(l);
    }

    /**
     * 移除监听器
     */
    public static void removeListener(ActivityListener l) {
        if (l == null) {
            return;
        }
        listeners.remove(l);
    }

    /**
     * 获取当前前台的Activity
     */
    public static Activity getCurrentActivity() {
        // Returns null before any resume, after the stored activity is destroyed, or once the
        // garbage collector clears the reference.
        return currentActivity.get();
    }
    
    /**
     * 是否有Activity在前台
     */
    public static boolean hasResumedActivity() {
        return resumedCount.get() > 0;
    }
    
    /**
     * 清除当前Activity引用
     * @param activity 需要清除的activity
     */
    public static void clearCurrentActivity(Activity activity) {
        Activity current = currentActivity.get();
        // The check uses identity, so destroying any other activity leaves the current reference
        // in place.
        if (current != null && current == activity) {
            currentActivity.clear();
        }
    }
    
    /**
     * Returns the reference it just assigned.
     */
    public static WeakReference setCurrentActivity(WeakReference ref) {
        return currentActivity = ref;
    }
    
    public static AtomicInteger getResumedCount() {
        return resumedCount;
    }
    
    public static void activityDestroyed(Activity activity) {
        clearCurrentActivity(activity);
    }

    public interface ActivityListener {
        void onStarted(Activity activity);
        void onStopped(Activity activity);
    }
}
