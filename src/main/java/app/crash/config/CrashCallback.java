/*
 * Callback contract: onException gets the failing thread and its throwable and returns a boolean,
 * while onCrash takes no arguments.
 */
package app.crash.config;

public interface CrashCallback {

    boolean onException(Thread t, Throwable e);

    void onCrash();
}
