package app.crash.collector;

import java.io.File;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

/**
 * 本进程的 logcat 日志
 */
public class LogcatCollector extends BaseCollector {
    static final String FILE_NAME = "logcat.txt";

    @Override
    public void collect(HeraStore store, Thread t, Throwable e) {
        try {
            File output = store.getFileStore().putByFile(FILE_NAME);
            Process process = new ProcessBuilder("logcat", "-d", "-v", "threadtime",
                    "--pid=" + android.os.Process.myPid()).redirectErrorStream(true).redirectOutput(output).start();
            process.waitFor();
            store.setFilterStrategy(FILE_NAME, HeraStore.FilterStrategy.REPORT);
        } catch (Throwable ignored) {
            // no logcat on this device
        }
    }
}
