package app.component.registry;


/**
 * An annotation carrying a numeric value and a {@link IntEncoding} kind.
 */
public @interface AppInitializer {

  int value();

  /**
   * Defaults to IntEncoding.DEFAULT, so only value must be given.
   */
  IntEncoding kind() default IntEncoding.DEFAULT;
}
