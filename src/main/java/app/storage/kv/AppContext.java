/*
 * Holds one process-wide Context in a static field, read and written through the shared instance;
 * it stays null until setContext runs.
 */
package app.storage.kv;

import android.content.Context;

public final class AppContext {
    public static Context context;
    public static final AppContext instance = new AppContext();

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context2) {
        context = context2;
    }
}
