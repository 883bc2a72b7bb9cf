package app.collect.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler bound to the looper it is given; the task executor posts its work through it.
 */
public class TaskHandler extends Handler {
    public TaskHandler(Looper looper) {
        super(looper);
    }
}
