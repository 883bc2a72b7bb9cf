package app.manager.prefs;

/** The broadcast action of the prefs channel, which the cloud registry's receiver listens to. */
public final class PrefsChannel {
    public static final String KEY = "app.manager.prefs.action.CHANGED";
}
