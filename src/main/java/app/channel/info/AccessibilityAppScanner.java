package app.channel.info;

import android.os.Bundle;

import app.channel.info.lifecycle.session.channel.Tracker;

/**
 * The stats core the session tracker (ActivityTracker) reports through: the page tracker of the running app and the
 * stats' own events, sent by EventReporter (once the privacy agreement is given).
 */
public final class AccessibilityAppScanner {
    private static final AccessibilityAppScanner INSTANCE = new AccessibilityAppScanner();

    private final Tracker tracker = new Tracker(EventReporter.getBuilder().name);

    public static AccessibilityAppScanner getInstance() {
        return INSTANCE;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public void send(int eventId, Bundle bundle) {
        EventReporter.getInstance().report(eventId, bundle);
    }
}
