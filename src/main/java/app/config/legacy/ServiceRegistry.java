package app.config.legacy;

/**
 * Where a part of the app registers what it offers the app's other parts: here the experiments running now
 * (cloud.ExperimentCenter registers itself at init).
 */
public final class ServiceRegistry {
    private static volatile AccountManager2 experiments;

    private ServiceRegistry() {
    }

    /** Gives the running experiments (JSON, null when none). */
    public interface AccountManager2 {
        String getExperimentJson();
    }

    public static void register(AccountManager2 provider) {
        experiments = provider;
    }

    public static AccountManager2 getExperiments() {
        return experiments;
    }
}
