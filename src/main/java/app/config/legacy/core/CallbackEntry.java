package app.config.legacy.core;

/**
 * A module's callback entry, as AppContext.getModuleCallback hands it out.
 */
public class CallbackEntry {
}
