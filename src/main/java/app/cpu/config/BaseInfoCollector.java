package app.cpu.config;

/**
 * The collector the device probes (app.load.task.CachedTask) are created for.
 */
public class BaseInfoCollector {
}
