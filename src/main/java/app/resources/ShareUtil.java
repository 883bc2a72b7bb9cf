/*
 * Sets up the UpdateReceiver singleton from app.core.lifecycle and shares the app through a
 * chooser. The init that takes an Application hands it to the receiver once, guarded by a lock on
 * the class. The Context overloads pass page loading to the same singleton, and the one-argument
 * overload supplies default helpers.
 */
package app.resources;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;

import app.ads.AdSlot;
import app.core.lifecycle.UpdateReceiver;
import app.resources.internal.LifecycleHelper;
import app.download.cache.PageInfo;

public class ShareUtil {
    /**
     * Written and checked under the class lock; only the first init(Application, AdSlot) gets past
     * it.
     */
    public static boolean initialized;

    public static void init(Application application, AdSlot adSlot) {
        synchronized (ShareUtil.class) {
            if (initialized) {
                return;
            }

            // Set before the receiver setup, which runs after the lock is released, so that setup
            // happens at most once even if it throws.
            initialized = true;
        }

        UpdateReceiver receiver = UpdateReceiver.getInstance();
        receiver.init(application, adSlot);
    }

    /**
     * Passes the app's own package name, a LifecycleHelper as the resolver, no promo receiver, and
     * an ErrorToast as the lifecycle receiver.
     */
    public static void init(Context context) {
        ShareUtil.init(context, context.getPackageName(), new LifecycleHelper(context), null,
                new UpdateReceiver.ErrorToast(context));
    }

    public static void init(Context context,
                            String packageName,
                            @NonNull PromptTask timeFrontResolver,
                            AbstractConverter<List<PageInfo>> promoReceiver,
                            @NonNull AbstractConverter<Context> lifecycleReceiver) {
        UpdateReceiver receiver = UpdateReceiver.getInstance();
        receiver.loadPages(context, packageName, timeFrontResolver, promoReceiver, lifecycleReceiver);
    }

    /** Shares the app: a text with its name and package through the system's share sheet. */
    public static void share(Activity activity) {
        // The label is both the chooser title and the text prefix: a label Notes with package a.b
        // gives the text "Notes (a.b)".
        CharSequence name = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, name + " (" + activity.getPackageName() + ")");
        activity.startActivity(Intent.createChooser(send, name));
    }
}
