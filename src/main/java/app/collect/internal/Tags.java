/*
 * Makes a ConfigBuilder from the given code, with null as the second argument.
 */
package app.collect.internal;

public final class Tags {
  public static ConfigBuilder of(String code) {
    return new ConfigBuilder(code, null);
  }
}
