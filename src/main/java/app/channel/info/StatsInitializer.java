package app.channel.info;

import android.app.Application;

/**
 * Marks the stats as set up for the application once StatsStarter's setup went through.
 */
final class StatsInitializer {
    static volatile Application application;

    static void init(Application app) {
        application = app;
    }
}
