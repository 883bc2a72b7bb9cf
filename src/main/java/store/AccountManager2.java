package store;

/**
 * Started by AppContext.init before its worker thread. Nothing in the tree says what more it starts; it records
 * that the cloud was started in this process.
 */
public final class AccountManager2 {
    private static volatile boolean started;

    public static void start() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
