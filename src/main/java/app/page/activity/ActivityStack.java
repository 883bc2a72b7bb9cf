/*
 * Tracks open activities in a Stack held by a lazily created singleton, which Holder.getInstance
 * creates with double-checked locking on the volatile instance field. push adds activities to the
 * stack. remove, getActivity, getTopActivity and finishAll read or change that same stack.
 * throttle implements a double-press exit: the first call runs the action and starts a timer that
 * clears the throttling flag after t milliseconds, and a second call inside that window finishes
 * every tracked activity instead. foreground is only stored and returned.
 */
package app.page.activity;

import android.app.Activity;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.TimerTask;

import app.analytics.params.keys.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * activity 堆栈
 */
public final class ActivityStack {

    public static final Holder holder = new Holder(null);

    public boolean foreground;
    /**
     * This stays null until the first push, so remove throws through checkNotNull if it is called
     * before any push.
     */
    public Stack<Activity> activities;
    public boolean throttling;

    /**
     * Stack.add does not check for duplicates, so pushing the same activity twice keeps two
     * entries.
     */
    public final void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    public final void remove(Activity activity) {
        Intrinsics.checkNotNull(activities);
        activities.remove(activity);
    }

    /**
     * Any exception thrown by finishAll, including one raised while finishing an activity, is
     * printed instead of propagated.
     */
    public final void finishAllSafely() {
        try {
            finishAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void finishAll() {
        // Each activity is finished by index over the size read at the start, and the stack is
        // then cleared, so it is empty afterwards.
        int len = activities.size();
        for (int i = 0; i < len; i++) {
            if (activities.get(i) != null) {
                activities.get(i).finish();
            }
        }
        Intrinsics.checkNotNull(activities);
        activities.clear();
    }

    public final boolean isForeground() {
        return foreground;
    }

    public final void setForeground(boolean b) {
        this.foreground = b;
    }

    /**
     * 空实现
     */
    public final void setEnabled(boolean enabled) {
    }

    /**
     * The search runs from the oldest entry and compares exact classes, so a subclass does not
     * match and the earliest match wins.
     */
    public final Activity getActivity(Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(""));
        Iterator iterator = activities.iterator();

        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            if (Intrinsics.areEqual(activity.getClass(), cls)) {
                return activity;
            }
        }

        return (Activity) null;
    }

    public final Activity getTopActivity() {
        Activity mActivity = (Activity) null;
        // The size check and the caught exception mean that a null or empty stack yields null.
        if (activities != null && activities.size() > 0) {

            try {
                mActivity = activities.lastElement();
            } catch (NoSuchElementException e) {
            }
        }

        return mActivity;
    }

    /**
     * When bit 1 of mask is set, the caller omitted t and it defaults to 3000 ms; for example,
     * mask 1 with t 0 throttles for 3000 ms.
     */
    public static void throttle$default(ActivityStack activityStack, long t, Function0 fun, int mask, Object marker) {
        if ((mask & 1) != 0) {
            t = 3000L;
        }

        activityStack.throttle(t, (Function0<Unit>) fun);
    }

    public final void throttle(long t, Function0<Unit> fun) {
        Intrinsics.checkNotNullParameter(fun, StringDecoder.decode(""));
        // With t=3000, a call at 0 ms runs fun, a call at 1000 ms finishes all activities and
        // clears the flag without running fun, and a call after the timer has fired runs fun
        // again.
        if (this.throttling) {
            this.throttling = false;
            this.finishAllSafely();
        } else {
            fun.invoke();
            this.throttling = true;
            (new ShadowTimer(StringDecoder.decode(""))).schedule((TimerTask) (new TimerTask() {
                @Override
                public void run() {
                    ActivityStack.setThrottling(ActivityStack.this, false);
                }
            }), t);
        }
    }

    public static final void setThrottling(ActivityStack activityStack, boolean throttling) {
        activityStack.throttling = throttling;
    }

    /**
     * 伴生对象
     */
    public static final class Holder {
        public Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked locking: the unsynchronized read skips the lock once an instance exists,
         * and the second read inside the lock prevents two threads from both creating one.
         */
        public final ActivityStack getInstance() {
            ActivityStack activityStack = ActivityStack.instance;
            if (activityStack == null) {
                synchronized (this) {
                    activityStack = ActivityStack.instance;
                    if (activityStack == null) {
                        activityStack = new ActivityStack();
                        ActivityStack.setInstance(activityStack);
                    }

                }
            }

            return activityStack;
        }
    }

    /**
     * volatile makes an instance published by one thread visible to the unlocked first read in
     * other threads.
     */
    public static volatile ActivityStack instance = null;

    public static ActivityStack getInstance() {
        return holder.getInstance();
    }

    public static void setInstance(ActivityStack p) {
        ActivityStack.instance = p;
    }
}
