package app.http.client.util;

public class FastClickGuard {
    private static final long INTERVAL_MS = 1000;
    public static long lastClickTime;

    // True when called again less than INTERVAL_MS after the previous call.
    public static boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean fast = false;
        if (currentTimeMillis - lastClickTime < INTERVAL_MS) {
            fast = true;
        }
        lastClickTime = currentTimeMillis;
        return fast;
    }
}
