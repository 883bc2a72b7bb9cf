/*
 * Shows toasts, with extra handling on API 25: there a ToastTask builds and shows the toast on the
 * main thread, one static Toast is reused, and hook swaps the Toast's internal handler, reached by
 * reflection, for a SafeHandler that catches exceptions thrown while its messages are dispatched.
 * On other API levels a new Toast goes straight to ShadowToast.show. The reflected fields are
 * looked up once and cached in static fields guarded by reflectionReady.
 */
package app.ui.kit.res;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.lang.reflect.Field;

/**
 * fix Toast
 */
public class ToastCompat {

    /**
     * Wraps the toast's original handler; messages reach handleMessage through dispatchMessage,
     * and an exception from either step is caught instead of propagating to the dispatcher's
     * caller.
     */
    public static class SafeHandler extends Handler {
        public Handler target;

        public SafeHandler(Handler handler) {
            target = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        /**
         * Forwards to the wrapped handler's handleMessage; a null target leaves the message
         * unhandled.
         */
        @Override
        public void handleMessage(Message msg) {
            try {
                if (target != null) {
                    target.handleMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * tnField is Toast.mTN and handlerField is mHandler inside that object; reflectionReady turns
     * true only after both were resolved.
     */
    public static Field handlerField, tnField;
    public static boolean reflectionReady = false;

    public static int dp(Context context, float dipValue) {
        return dpToPx(context, dipValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest, so 10dp at density 1.75 gives 17.5 + 0.5
        // = 18px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shared by every ToastTask run, so later runs change the text and duration of this same Toast
     * instead of creating another.
     */
    public static Toast toast;

    public static Toast getToast() {
        return toast;
    }

    public static Toast setToast(Toast toast) {
        ToastCompat.toast = toast;
        return toast;
    }

    public static class ToastTask implements Runnable {
        public int duration;
        public Context context;
        public CharSequence message;
        public int gravity = Gravity.BOTTOM | Gravity.CENTER;
        public int xOffset = 0;
        public int yOffset = 0;

        public ToastTask(Context c, CharSequence m, int d) {
            // Defaults to bottom-center with a vertical offset of 64dp converted to pixels.
            this(c, m, d, Gravity.BOTTOM | Gravity.CENTER, 0, dp(c, 64));
        }

        public ToastTask(Context c, CharSequence m, int d, int gravity, int xOffset, int yOffset) {
            this.context = c;
            this.message = m;
            this.duration = d;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        @SuppressLint("ShowToast")
        @Override
        public void run() {
            try {
                if (getToast() == null) {
                    setToast(Toast.makeText(context, message, duration));
                } else {
                    getToast().setText(message);
                    getToast().setDuration(duration);
                }

                // The handler swap happens before show so the replacement is in place when the
                // toast's messages are processed.
                hook(getToast());
                getToast().setGravity(gravity, xOffset, yOffset);

                ShadowToast.show(getToast());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapted for multiple systems.
     */
    public static void show(Context context, CharSequence message, int duration) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastTask toastTask = new ToastTask(context, message, duration);
            if (context instanceof Activity) {
                Activity ac = (Activity) context;
                // A finishing or destroyed activity gets no toast and the call returns silently.
                if (ac == null || ac.isFinishing() || ac.isDestroyed()) {
                    return;
                }
                ac.runOnUiThread(toastTask);
            } else {
                // Other contexts post to the main looper, so the toast is built on the main thread
                // whichever thread calls show.
                new Handler(context.getMainLooper()).post(toastTask);
            }
        } else {
            ShadowToast.show(Toast.makeText(context, message, duration));
        }
    }

    public static void hookHandler(Toast toast) {
        if (!canHook()) {
            return;
        }
        try {
            // If a lookup throws, the exception is caught, reflectionReady stays false and the
            // next call retries; the toast keeps its own handler.
            if (!reflectionReady) {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
                reflectionReady = true;
            }
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(preHandler));
        } catch (Exception e) {
        }
    }

    /**
     * adjust the Toast object.
     */
    public static void hook(Toast toast) {
        hookHandler(toast);
    }

    /**
     * system version can be used
     */
    public static boolean canHook() {
        return (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.N);
    }

    // Art of the measuring tools (resources of area tools).
    public static final int dialogBackground = app.R.drawable.tools_dialog_background;
    public static final int light_bulb = app.R.drawable.light_bulb;
    public static final int light_slice = app.R.drawable.light_slice;
}
