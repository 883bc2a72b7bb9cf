package crash.system;

import app.cache.CrashHandler;

/**
 * Hands a crash that the report filter lets through to the app's crash handler, which records and reports it.
 */
public final class SystemCrashHandler {

    public static void handle(Throwable throwable) {
        if (CrashHandler.instance != null) {
            CrashHandler.report(throwable);
        }
    }
}
