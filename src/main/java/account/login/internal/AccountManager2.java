/*
 * AppContext backed by an Activity: the supplied Context is cast to Activity, and activity starts
 * and permission requests are forwarded to it.
 */
package account.login.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class AccountManager2 implements AppContext {

    public Activity activity;

    public AccountManager2(Context context) {
        // This throws ClassCastException unless the Context is an Activity, which is why Factory
        // uses this class only for steps other than 11.
        this.activity = ((Activity) context);
    }

    @Override
    public Context getContext() {
        return activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Activity.requestPermissions exists only from API 23, so this needs that level or later at
     * runtime.
     */
    @TargetApi(23)
    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
