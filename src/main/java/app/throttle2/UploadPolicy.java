package app.throttle2;

/**
 * Decides whether the stats may be uploaded now, from the time since the last upload, the count of uploads so far
 * and the kind of item.
 */
public interface UploadPolicy {
    boolean allow(long millsSinceLast, int count, int item);
}
