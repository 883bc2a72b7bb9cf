package app.sdk.log.upload.collector;

/**
 * Takes the content of a log file for upload; true once it was sent, so the file may be deleted.
 */
public interface LogCollector {
    boolean logCollect(String content);
}
