package app.common.core.util;

import android.content.Context;
import android.os.Bundle;

/** The parts of the app that add their own data to its stats events (registered with BaseAppInfo.registerHook). */
public final class Modules {
    private Modules() {
    }

    public interface ModuleCallback {
        /** Adds this part's values to a stats event's bundle before it is sent. */
        void report(Bundle bundle, Context context);
    }
}
