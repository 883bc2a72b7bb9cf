package core.crash.collect.info;

/**
 * Names the log files that the log collector copies into a crash's folder.
 */
public final class CachedLogger {
    public static final String FILE_SUFFIX = ".log";

    public static boolean isLogFile(String fileName) {
        return fileName != null && fileName.endsWith(FILE_SUFFIX);
    }
}
