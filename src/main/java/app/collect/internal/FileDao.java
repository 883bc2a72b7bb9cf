package app.collect.internal;

/**
 * The builder BuildOptions.create fills: a name, an enabled flag and a version.
 */
public final class FileDao extends ItemTableV2 {
  public String name;
  public boolean enabled;
  public int version;

  public void setName(String name) {
    this.name = name;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setVersion(int version) {
    this.version = version;
  }
}
