/*
 * AppContext that holds only a Context, for login flows without an Activity; its activity start
 * and permission methods do nothing.
 */
package account.login.internal;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class CacheLogger implements AppContext {

    public Context context;

    public CacheLogger(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Calls are dropped silently, so no activity result or permission callback will follow.
     */
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    public void startActivity(Intent intent) {

    }

    public void requestPermissions(@NonNull String[] permissions, int requestCode) {

    }
}
