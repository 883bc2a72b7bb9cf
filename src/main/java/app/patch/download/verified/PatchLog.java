package app.patch.download.verified;

import app.analytics.events.Logger;

/**
 * Reports the patch framework's load and patch outcomes as analytics events.
 */
final class PatchLog {

    static void logResult(String event, String result) {
        Logger.logEvent(event, result);
    }

    static void logDetail(String event, String what, String detail) {
        Logger.logEvent(event, what, detail, null, null, null, null, null, null, null, null, null);
    }
}
