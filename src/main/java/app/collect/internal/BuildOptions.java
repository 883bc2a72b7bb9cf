package app.collect.internal;

/**
 * Options holding a name, a version and an enabled flag.
 */
public abstract class BuildOptions {
  /** Gets the name. */
  public abstract String name();

  /**
   * Gets the version.
   */
  public abstract int version();

  /**
   * When false, ComponentList builds no component from these options.
   */
  public abstract boolean isEnabled();

  // The given name is not used; the options are always named "common".
  public static ItemTableV2 create(String name) {
    FileDao builder = new FileDao();
    builder.setName("common");
    builder.setEnabled(true);
    builder.setVersion(1);
    return builder;
  }
}
