/*
 * Holds one process-wide task registry: a map of DownloadTask by string key and a four-thread
 * executor. Factory.getInstance creates the shared instance lazily by checking it, locking on
 * modelInfo and checking again, so only one thread constructs it.
 */
package store;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.store.DownloadTask;

public final class TaskManager {
    public static TaskManager instance;
    public static final Object modelInfo = new Object();
    public static final Object detectorOptions = new Object();

    public final HashMap<String, DownloadTask> tasks = new HashMap<String, DownloadTask>();

    public final ThreadPoolExecutor executor;

    public static final Factory factory = new Factory((byte) 0);

    public static final class Factory {

        public Factory() {
        }

        public Factory(byte b) {
            this();
        }

        // 双重检查加锁创建单例
        public static TaskManager getInstance() {
            if (TaskManager.getInstance() == null) {
                synchronized (TaskManager.getModelInfo()) {
                    if (TaskManager.getInstance() == null) {
                        TaskManager.setInstance(new TaskManager((byte) 0));
                    }
                }
            }
            TaskManager it = TaskManager.getInstance();
            if (it != null) {
                return it;
            }
            throw null;
        }
    }

    public TaskManager() {
        // Four core and four maximum threads with a one-second keep-alive. Because the
        // PriorityBlockingQueue is unbounded, the pool never grows past four. Queued work is
        // ordered by the tasks' natural ordering, so anything waiting in the queue must be
        // Comparable.
        executor = new ShadowThreadPoolExecutor(4, 4, 1L, TimeUnit.SECONDS, new PriorityBlockingQueue(), "\u200bcloud.bf", true);
    }

    public TaskManager(byte b) {
        this();
    }

    public static final TaskManager getInstance() {
        return instance;
    }

    public static final void setInstance(TaskManager taskManager) {
        instance = taskManager;
    }

    public static final Object getModelInfo() {
        return modelInfo;
    }


}
