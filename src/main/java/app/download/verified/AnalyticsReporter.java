package app.download.verified;

import app.analytics.events.Logger;

/**
 * Reports a patch download failure as an analytics event.
 */
final class AnalyticsReporter {

    static void report(String event, String message) {
        Logger.logEvent(event, message);
    }
}
