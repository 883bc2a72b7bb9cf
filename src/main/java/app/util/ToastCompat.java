/*
 * Shows short text toasts and guards against exceptions inside the toast's own message handling on
 * API 24 and 25. On API 25, show wraps the request in a ToastRunnable and runs it on the main
 * thread, where one shared Toast is created or updated, hooked, positioned and shown. Other levels
 * build and show a fresh toast at once. The hook swaps a handler inside the toast's inner object
 * for a SafeHandler that drops exceptions, and the fields it looks up by reflection are cached in
 * static state after the first success.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.lang.reflect.Field;

import app.analytics.params.keys.StringDecoder;

public class ToastCompat {
    /**
     * These two reflected fields are filled on the first successful hook and reused on every later
     * call.
     */
    public static Field sField_TN;
    public static Field sField_TN_Handler;

    public static final String FIELD_NAME_TN = StringDecoder.decode("");

    /**
     * The one Toast that every ToastRunnable creates on its first run and updates afterwards.
     */
    public static Toast currentToast = null;

    /**
     * Set only after both fields are found, so a failed lookup is attempted again on the next
     * hook.
     */
    public static boolean initialized = false;

    public static final String FIELD_NAME_HANDLER = StringDecoder.decode("");

    // Wraps the toast's internal handler so that exceptions while showing it are swallowed.
    public static class SafeHandler extends Handler {
        public Handler target;

        public SafeHandler(Handler handler) {
            this.target = handler;
        }

        @Override // android.os.Handler
        public void dispatchMessage(Message message) {
            try {
                super.dispatchMessage(message);
            } catch (Exception e) {
            }
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            try {
                Handler handler = this.target;
                if (handler != null) {
                    handler.handleMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static {
        StringDecoder.decode("");
    }

    public static boolean needsHook() {
        int i = Build.VERSION.SDK_INT;
        // Only API 24 and 25 get the handler hook.
        return i == 25 || i == 24;
    }

    public static int convertDpToPx(Context context, float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 64dp at density 2.0 gives
        // 128.5, which becomes 128.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int dpToPx(Context context, float f) {
        return convertDpToPx(context, f);
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }

    public static void hookHandler(Toast toast) {
        if (!needsHook()) {
            return;
        }
        try {
            if (!initialized) {
                Field declaredField = Toast.class.getDeclaredField(FIELD_NAME_TN);
                sField_TN = declaredField;
                declaredField.setAccessible(true);
                Field declaredField2 = sField_TN.getType().getDeclaredField(FIELD_NAME_HANDLER);
                sField_TN_Handler = declaredField2;
                declaredField2.setAccessible(true);
                initialized = true;
            }
            // Reads this toast's inner object and wraps its current handler; any reflection
            // failure is swallowed and the toast stays unhooked.
            Object obj = sField_TN.get(toast);
            sField_TN_Handler.set(obj, new SafeHandler((Handler) sField_TN_Handler.get(obj)));
        } catch (Exception e) {
        }
    }

    public static void hookToast(Toast toast) {
        hookHandler(toast);
    }

    public static Toast setCurrentToast(Toast toast) {
        currentToast = toast;
        return toast;
    }

    public static void show(Context context, CharSequence charSequence, int i) {
        // Only API 25 takes the runnable path, so on API 24 the toast is shown without the hook.
        if (Build.VERSION.SDK_INT == 25) {
            ToastRunnable toastRunnable = new ToastRunnable(context, charSequence, i);
            // Other contexts post to their main looper; a finishing or destroyed activity drops
            // the toast silently.
            if (!(context instanceof Activity)) {
                new Handler(context.getMainLooper()).post(toastRunnable);
            } else {
                Activity activity = (Activity) context;
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(toastRunnable);
                }
            }
        } else {
            ShadowToast.show(Toast.makeText(context, charSequence, i));
        }
    }

    public static class ToastRunnable implements Runnable {
        public Context context;

        /**
         * These initial values are always overwritten, because every instance passes through the
         * six-argument constructor.
         */
        public int gravity = 81;

        public int xOffset = 0;

        public int yOffset = 0;
        public int duration;
        public CharSequence message;

        public ToastRunnable(Context context, CharSequence charSequence, int i) {
            // The default yOffset is 64dp turned into pixels with this context's display density.
            this(context, charSequence, i, 81, 0, ToastCompat.dpToPx(context, 64.0f));
        }

        @Override
        @SuppressLint({"ShowToast"})
        public void run() {
            try {
                // The context of the first run creates the shared toast, and later runs reuse it
                // even when they carry a different context.
                if (ToastCompat.getCurrentToast() == null) {
                    ToastCompat.setCurrentToast(Toast.makeText(this.context, this.message, this.duration));
                } else {
                    ToastCompat.getCurrentToast().setText(this.message);
                    ToastCompat.getCurrentToast().setDuration(this.duration);
                }
                // The hook is applied on every run but has an effect only on API 24 and 25.
                ToastCompat.hookToast(ToastCompat.getCurrentToast());
                ToastCompat.getCurrentToast().setGravity(this.gravity, this.xOffset, this.yOffset);
                ShadowToast.show(ToastCompat.getCurrentToast());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ToastRunnable(Context context, CharSequence charSequence, int i, int i2, int i3, int i4) {
            this.context = context;
            this.message = charSequence;
            this.duration = i;
            this.gravity = i2;
            this.xOffset = i3;
            this.yOffset = i4;
        }
    }
}
