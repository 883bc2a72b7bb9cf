package app.core.main.security.prefs;

/** The environment checks' last results (null until checked). */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    private Boolean appDebuggable;
    private Boolean rooted;
    private Boolean debuggerAttached;
    private Boolean consentGiven;

    public Boolean isAppDebuggable() {
        return appDebuggable;
    }

    public void setAppDebuggable(Boolean value) {
        appDebuggable = value;
    }

    public Boolean isRooted() {
        return rooted;
    }

    public void setRooted(Boolean value) {
        rooted = value;
    }

    public Boolean isDebuggerAttached() {
        return debuggerAttached;
    }

    public void setDebuggerAttached(Boolean value) {
        debuggerAttached = value;
    }

    public Boolean isConsentGiven() {
        return consentGiven;
    }
}
