/*
 * Gives one Handler bound to the main looper, made once when the class loads, so callers can post
 * work to the main thread; the nested Companion only forwards to the static getter.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainHandler {
    /**
     * Every caller shares this one instance.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Companion Companion = new Companion(null);

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Handler getMainHandler() {
            return MainHandler.getMainHandler();
        }
    }
}
