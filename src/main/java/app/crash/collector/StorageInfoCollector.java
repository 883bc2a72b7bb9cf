/*
 * Reports the free and total space of the internal data partition and of external storage as short
 * readable sizes when a crash is collected. Each size method asks StatFs for the block size and a
 * block count, multiplies the two, and passes the byte count to formatSize. The external pair
 * first checks the storage state and gives null when it does not match. collect writes all four
 * values into the memory store under decoded keys.
 */
package app.crash.collector;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.analytics.params.keys.StringDecoder;
import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

public class StorageInfoCollector extends BaseCollector {

    /**
     * Free bytes are the block size times the available blocks. On API 18 (JELLY_BEAN_MR2) and
     * newer the long getters are used. Older releases use the int getters, whose results are
     * widened to long before the multiply.
     */
    public static String externalAvailableSize() {
        String memtSize = null;
        if (isExternalMounted()) {
            File file = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(file.getPath());
            final long count;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                count = statfs.getBlockSizeLong();
            } else {
                count = statfs.getBlockSize();
            }
            final long footprint;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                footprint = statfs.getAvailableBlocksLong();
            } else {
                footprint = statfs.getAvailableBlocks();
            }
            // The product is computed in long, so a 4096-byte block size times 10,000,000 blocks
            // gives 40,960,000,000 bytes without overflow.
            memtSize = formatSize(count * footprint);
        }
        return memtSize;
    }

    /**
     * Works like externalAvailableSize but counts all blocks, giving capacity rather than free
     * space.
     */
    public static String externalTotalSize() {
        String memtSize = null;
        if (isExternalMounted()) {
            File file = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(file.getPath());
            final long count;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                count = statfs.getBlockSizeLong();
            } else {
                count = statfs.getBlockSize();
            }
            final long footprint;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                footprint = statfs.getBlockCountLong();
            } else {
                footprint = statfs.getBlockCount();
            }
            memtSize = formatSize(count * footprint);
        }
        return memtSize;
    }

    /**
     * The internal variants read the data directory and have no mount check, so they always return
     * a string.
     */
    public static String internalAvailableSize() {
        File file = Environment.getDataDirectory();
        StatFs statfs = new StatFs(file.getPath());
        final long count;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            count = statfs.getBlockSizeLong();
        } else {
            count = statfs.getBlockSize();
        }
        final long footprint;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            footprint = statfs.getAvailableBlocksLong();
        } else {
            footprint = statfs.getAvailableBlocks();
        }
        return formatSize(count * footprint);
    }

    public static String internalTotalSize() {
        File file = Environment.getDataDirectory();
        StatFs statfs = new StatFs(file.getPath());
        final long count;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            count = statfs.getBlockSizeLong();
        } else {
            count = statfs.getBlockSize();
        }
        final long footprint;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            footprint = statfs.getBlockCountLong();
        } else {
            footprint = statfs.getBlockCount();
        }
        return formatSize(count * footprint);
    }

    /**
     * Compares the storage state with one decoded state name; any other state makes both external
     * sizes null.
     */
    public static boolean isExternalMounted() {
        return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
    }

    /**
     * Divides by 1024 at most twice using integer division, so the result is truncated and never
     * goes past the second unit. For example, 5,000,000 becomes 4882 and then 4 with the second
     * suffix, while 1000 stays 1000 with no suffix.
     */
    public static String formatSize(long size) {
        String suffix = null;
        if (size >= 1024) {
            suffix = StringDecoder.decode("");
            size /= 1024;
            if (size >= 1024) {
                suffix = StringDecoder.decode("");
                size /= 1024;
            }
        }
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    @Override
    public void collect(HeraStore store, Thread thread, Throwable e) {
        HeraStore.MemoryStore pairs = store.getMemoryStore();
        // The internal values come first; the two external values may be null and are put as they
        // are.
        pairs.putValue(StringDecoder.decode(""), internalAvailableSize());
        pairs.putValue(StringDecoder.decode(""), internalTotalSize());
        pairs.putValue(StringDecoder.decode(""), externalAvailableSize());
        pairs.putValue(StringDecoder.decode(""), externalTotalSize());
    }
}
