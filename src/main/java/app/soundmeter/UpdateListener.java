/*
 * Callback that OrientationTracker invokes after each orientation update.
 */
package app.soundmeter;

public interface UpdateListener {
    void onUpdate();
}
