package app.cache.proto;

import android.app.Application;

/**
 * Keeps the application that the cache engine's probes run in, handed over once at start.
 */
public final class GlProbeLifecycle {

    public static volatile Application application;

    public static void initialize(Application app) {
        application = app;
    }
}
