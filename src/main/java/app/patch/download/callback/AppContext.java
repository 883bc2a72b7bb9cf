/*
 * Supplies a patch identifier and a patch directory path, both as strings.
 */
package app.patch.download.callback;

public interface AppContext {
    String getPatchId();

    String getPatchDir();
}
