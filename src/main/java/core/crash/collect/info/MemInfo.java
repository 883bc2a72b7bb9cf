package core.crash.collect.info;

/**
 * Names the memory-info file that the memory collector writes into a crash's folder.
 */
public final class MemInfo {
    public static final String FILE_PREFIX = "meminfo";

    public static boolean isMemoryInfo(String fileName) {
        return fileName != null && fileName.startsWith(FILE_PREFIX);
    }
}
