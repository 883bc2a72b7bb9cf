package app.net.http.callback.task;

/**
 * Told a task's outcome: the task, a code and a message. Does nothing unless a subclass overrides it.
 */
public class Callback2 {
    public void onResult(Object task, int code, String message) {
    }
}
