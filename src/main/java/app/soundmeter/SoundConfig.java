package app.soundmeter;

/**
 * Shared static thresholds; min and max both start at 40.
 */
public class SoundConfig {
    public static float currentThreshold=0;
    public static float minThreshold = 40;
    public static float maxThreshold = 40;
}
