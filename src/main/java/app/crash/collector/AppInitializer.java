/*
 * Bridges crash handling to an optional CrashCallback: intercept lets the callback stop further
 * processing of an uncaught throwable, and collect notifies it when collection runs.
 */
package app.crash.collector;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

import app.crash.config.CrashCallback;

public class AppInitializer extends BaseCollector {

  public CrashCallback callback;

  @Override
  public InterceptorResult intercept(Thread thread, Throwable throwable) {
    // The field is read once, so a change to callback between the null check and the call cannot
    // cause a NullPointerException.
    CrashCallback current = callback;
    if (current != null && current.onException(thread, throwable)) {
      return InterceptorResult.SKIP;
    }
    return InterceptorResult.CONTINUE;
  }

  @Override
  public void collect(HeraStore store, Thread thread, Throwable throwable) {
    CrashCallback current = callback;
    if (current != null) {
      current.onCrash();
    }
  }

}
