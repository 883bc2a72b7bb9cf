/*
 * Wraps a Runnable so it can be run directly or chained as a Bolts continuation, which ignores the
 * prior task's result and yields null.
 */
package app.device.util;

import bolts.Continuation;
import bolts.Task;

public class RunnableAdapter implements Continuation<Void, Object>, Runnable {

  public final Runnable runnable;

  public RunnableAdapter(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void run() {
    runnable.run();
  }

  @Override
  public Object then(Task<Void> callShellResult) {
    runnable.run();
    return null;
  }
}
