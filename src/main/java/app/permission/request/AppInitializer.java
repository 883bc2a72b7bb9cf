package app.permission.request;

import java.util.HashMap;

/** The targets of the permission requests asked in this app's own process, by request id. */
public final class AppInitializer {
    public static final String KEY_REQUEST_ID = "request_id";
    public static final String KEY_PERMISSIONS = "permissions";

    private static final AppInitializer INSTANCE = new AppInitializer();
    private final HashMap<Long, Object> targets = new HashMap<>();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void put(long requestId, Object target) {
        targets.put(requestId, target);
    }

    public synchronized Object remove(long requestId) {
        return targets.remove(requestId);
    }
}
