/*
 * Single-method interface taking one boolean, so a lambda can implement it.
 */
package app.config;

public interface BoolListener {
    void onChanged(boolean z);
}
