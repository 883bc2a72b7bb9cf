package config;

/** Base of the app's configuration objects. */
public abstract class ConfigBase {
}
