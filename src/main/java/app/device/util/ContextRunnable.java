/*
 * Runs a task against a weakly held Context so the task does not keep it alive; run calls execute
 * only if the Context passes the validity check.
 */
package app.device.util;

import android.content.Context;

import androidx.annotation.CallSuper;

import java.lang.ref.WeakReference;

public abstract class ContextRunnable implements Runnable {

  public final WeakReference<Context> contextRef;

  public ContextRunnable(Context context) {
    contextRef = new WeakReference<>(context);
  }

  @CallSuper
  @Override
  public final void run() {
    Context context = contextRef.get();
    if (!ContextUtil.isContextValid(context)) {
      return;
    }
    execute(context);
  }

  public abstract void execute(Context context);
}
