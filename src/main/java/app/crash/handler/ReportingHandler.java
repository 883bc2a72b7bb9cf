/*
 * Reports each uncaught throwable through CrashHelper.reportCrash, then passes the same thread and
 * throwable to the wrapped handler.
 */
package app.crash.handler;

import androidx.annotation.NonNull;

import app.crash.config.CrashHelper;

public class ReportingHandler implements CrashListener, Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler delegate;

    public ReportingHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {

        // Reporting first means the report still happens if the delegate never returns.
        CrashHelper.reportCrash(e);

        delegate.uncaughtException(t, e);
    }
}
