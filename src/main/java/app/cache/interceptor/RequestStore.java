package app.cache.interceptor;

import java.util.Map;

/**
 * What an account request leaves for the parser of its answer: the request's parameters, the device id and token
 * it carries, and whether the account is bound. Nothing in the build sets them, so they stay empty.
 */
public final class RequestStore {
    private static final RequestStore INSTANCE = new RequestStore();

    public Map<String, String> modelInfo;
    public String deviceId;
    public String token;
    public boolean enabled;

    public static RequestStore getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getModelInfo() {
        return modelInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
