package app.soundmeter;

/**
 * Shared static levels of the decibel meter: the smoothed baseline and the shown level both
 * start at 40; delta is the last step.
 */
public class SoundConfig {
    public static float delta=0;
    public static float baseline = 40;
    public static float level = 40;
}
