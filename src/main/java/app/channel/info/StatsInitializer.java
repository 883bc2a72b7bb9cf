package app.channel.info;

import android.app.Application;

/**
 * Marks the stats as set up for the application once StatsStarter's setup went through, and starts the session
 * tracker (ActivityTracker) on its activities.
 */
final class StatsInitializer {
    static volatile Application application;

    static void init(Application app) {
        application = app;
        ActivityTracker.register(app);
    }
}
