package app.device.util;

import android.os.Looper;

import java.util.concurrent.Callable;

import bolts.Task;

public class ThreadUtil {

  public static void runTask(Callable task) {
    // Off the main thread the task runs inline and exceptions are discarded. On the main thread it
    // goes to the background executor.
    if (!isMainThread()) {
      try {
        task.call();
      } catch (Exception e) {
      }
    } else {
      Task.call(task, Task.BACKGROUND_EXECUTOR);
    }
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }

}
