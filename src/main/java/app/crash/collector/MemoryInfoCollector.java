/*
 * Records used heap (allocated minus free) and the VM's maximum heap as formatted strings in the
 * store's memory store. For an OutOfMemoryError, it also writes a heap dump to a file taken from
 * the file store and sets a filter strategy to STACK. The dump happens only when availableStorage
 * reports more free space on the data partition than the used heap plus 100 MiB.
 */
package app.crash.collector;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

import app.analytics.params.keys.StringDecoder;

/**
 * 内存使用情况
 */
public class MemoryInfoCollector extends BaseCollector {
    @Override
    public void collect(HeraStore store, Thread t, Throwable e) {
        Runtime runtime = Runtime.getRuntime();

        long totalMem = runtime.totalMemory() - runtime.freeMemory();
        long maxMem = runtime.maxMemory();
        store.getMemoryStore().putValue(StringDecoder.decode(""), formatSize(totalMem));
        store.getMemoryStore().putValue(StringDecoder.decode(""), formatSize(maxMem));
        try {
            long availableSize = availableStorage();
            // 仅在 OOM 且数据分区剩余空间足够时导出 hprof
            boolean shouldDumpHprof = e instanceof OutOfMemoryError
                    && availableSize > totalMem + 100 * 1024 * 1024;
            if (shouldDumpHprof) {
                // An IOException from the dump is caught before the filter strategy is set, so the
                // strategy is skipped in that case.
                Debug.dumpHprofData(store.getFileStore().putByFile(StringDecoder.decode("")).getAbsolutePath());
                store.setFilterStrategy(StringDecoder.decode(""), HeraStore.FilterStrategy.STACK);
            }
        } catch (IOException ignore) {
           
        }
    }

    /**
     * @return byte
     */
    public static long availableStorage() {
        File dir = Environment.getDataDirectory();
        StatFs fi = new StatFs(dir.getPath());
        // API 18 and later use the long-returning getters, while older releases fall back to the
        // int-returning ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return fi.getBlockSizeLong() * fi.getAvailableBlocksLong();
        } else {
            return fi.getBlockSize() * fi.getAvailableBlocks();
        }
    }

    public static String formatSize(long size) {
        String suffix = null;
        // The value is divided by 1024 at most twice, with integer truncation. For example,
        // 5,000,000 becomes 4882 and then 4, with the second suffix. Values under 1024 get no
        // suffix, and 2 GiB stays at 2048.
        if (size >= 1024) {
            suffix = StringDecoder.decode("");
            size /= 1024;
            if (size >= 1024) {
                suffix = StringDecoder.decode("");
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
        if (suffix != null) {
            resultBuffer.append(suffix);
        }
        return resultBuffer.toString();
    }

    public static boolean isDefault(String str) {
        // Calling equals on the decoded constant means a null str returns false instead of
        // throwing.
        return StringDecoder.decode("").equals(str);
    }
}
