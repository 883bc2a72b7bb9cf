package app.callback2;

/**
 * The download service's settings: how many downloads run at once and how often a broken one is tried again.
 */
public class SyncConfig {
    public int concurrency = 1;
    public int maxRetries = 3;
}
