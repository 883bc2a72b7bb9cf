package store;

/** The cloud's hook on the app's stats events, registered by AppContext.init (BaseAppInfo.registerHook). */
public final class PerformanceHook {
}
