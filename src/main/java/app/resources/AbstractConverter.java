/*
 * Runs a subclass action only while the network is available: call reads the context from a weak
 * reference, checks NetworkUtils, runs doCall and reports whether it ran.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.lang.ref.WeakReference;

import app.common.net.core.NetworkUtils;

public abstract class AbstractConverter<T> implements Predicate<T> {

    /**
     * Weak, so this object does not keep the context alive; get() returns null once the context is
     * collected.
     */
    public final WeakReference<Context> contextRef;

    public AbstractConverter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public final boolean call(T packageInfo) {
        Context context = contextRef.get();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }

        doCall(context, packageInfo);
        return true;
    }

    public boolean isAvailable() {
        return NetworkUtils.isNetworkAvailable(contextRef.get());
    }

    /**
     * Does the same check as call, but uses the caller's context rather than the stored one and
     * reports nothing.
     */
    public void safeCall(Context context, T packageInfo) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            doCall(context, packageInfo);
        }
    }

    public boolean isMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Hands the value on from a worker thread: it is delivered on the activity's main thread.
     */
    public void onActivity(Activity activity, final T packageInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The boolean result of call is dropped here.
                call(packageInfo);
            }
        });
    }

    public abstract void doCall(Context context, T packageInfo);
}
