/*
 * Declares typed, bounded settings that are read on demand from the CacheEntry delegate of the
 * AppInitializer singleton. Each getter starts from the descriptor's default and replaces it with
 * the delegate's value only when both the singleton and its delegate are non-null. It then clamps
 * durations and ints into [min, max]; booleans are stored as ints and only tested for non-zero.
 * Nothing is cached, so every call queries the delegate again and may see a changed value. The
 * public static fields are the named descriptors, built in textual order during class
 * initialization.
 */
package app.cache3;

import java.util.concurrent.TimeUnit;

import platform.cache.proto.AppInitializer;

import app.analytics.params.keys.StringDecoder;

public class CacheKeys {



    /**
     * Duration setting whose stored number is counted in unit; min, max and defaultValue share
     * that unit, and getSeconds and getMillis convert only after clamping.
     */
    public static class CacheDuration {
        public final String key;
        public final long min;
        public final long max;
        public final TimeUnit unit;
        public final long defaultValue;

        public CacheDuration(String key, long min, long max, long defaultValue, TimeUnit unit){
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
            this.unit = unit;
        }

        /**
         * The default also passes through the clamp, so it comes back unchanged only if it lies in
         * range. Example with durationKey02 (1 to 48 hours, default 1): no singleton gives 1, a
         * stored 100 gives 48, and a stored 0 gives 1.
         */
        public final long getClampedValue(){
            long val = defaultValue;
            AppInitializer app = AppInitializer.getInstance();
            if(app != null){
                CacheEntry entry = app.getDelegate();
                if(entry != null){
                    val = entry.getLong(key, defaultValue);
                }
            }
            // The max test comes first, so if min were greater than max, a value above max would
            // yield max rather than min.
            if (val > max){
                val = max;
            }else if(val < min){
                val = min;
            }

            return val;
        }

        /**
         * Each call reads the delegate afresh; TimeUnit.toSeconds truncates finer units and
         * saturates at Long.MAX_VALUE on overflow. Example: durationKey23 at its default of 3
         * minutes gives 180.
         */
        public long getSeconds(){
            long clamped = getClampedValue();
            return this.unit.toSeconds(clamped);
        }

        /**
         * Example: modelInfo (30 to 1440 minutes) with a stored 2000 clamps to 1440 and returns
         * 86,400,000 milliseconds.
         */
        public long getMillis(){
            long clamped = getClampedValue();
            return this.unit.toMillis(clamped);
        }
    }

    /**
     * Integer setting with the same default, override and clamp steps as CacheDuration, but with
     * no unit conversion.
     */
    public static class IntEntry {
        public final String key;
        public final int min;
        public final int max;
        public final int defaultValue;

        public IntEntry(String key, int min, int max, int defaultValue){
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
        }

        public int getValue(){
            int val = defaultValue;
            AppInitializer app = AppInitializer.getInstance();
            if(app != null){
                CacheEntry entry = app.getDelegate();
                if(entry != null){
                    // Any exception thrown by the delegate's getInt reaches the caller, since
                    // nothing here catches it.
                    val = entry.getInt(key, defaultValue);
                }
            }
            // Example with intKey27 (100 to 1,000,000, default 10,000): a stored 50 becomes 100.
            if (val > max){
                val = max;
            }else if(val < min){
                val =  min;
            }

            return val;
        }

    }

    /**
     * Flag setting with no bounds; its value travels through the delegate's int accessor.
     */
    public static class BooleanEntry {
        public final String key;
        public final boolean defaultValue;

        public BooleanEntry(String key, boolean defaultValue){
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean getValue(){
            boolean val = defaultValue;
            AppInitializer app = AppInitializer.getInstance();
            if(app != null){
                CacheEntry entry = app.getDelegate();
                if(entry != null){
                    // The default is passed as 1 or 0, and any non-zero result counts as true, so
                    // a stored 2 or -1 reads as true.
                    val = entry.getInt(key, defaultValue ? 1 : 0) != 0;
                }
            }
            return val;
        }

    }

    // Entries created here are not kept in a field
    static {
        // Static blocks and static field initializers run once, in textual order, when CacheKeys
        // is first initialized, so each decode call here runs at that point.
        new CacheDuration(StringDecoder.decode(""), 0, 30, 1, TimeUnit.MINUTES);
        new IntEntry(StringDecoder.decode(""), 1, 10, 2);
    }

    /**
     * Range is 1 to 336 hours, that is up to 14 days, with a 3 hour default.
     */
    public static CacheDuration durationKey01 =
            new CacheDuration(StringDecoder.decode(""),  1, 336, 3, TimeUnit.HOURS);

    public static CacheDuration durationKey02 = new CacheDuration(
            StringDecoder.decode(""), 1, 48, 1, TimeUnit.HOURS);

    public static CacheDuration durationKey03 = new CacheDuration(
            StringDecoder.decode(""), 10, 1440, 10, TimeUnit.MINUTES);

    public static CacheDuration modelInfo = new CacheDuration(
            StringDecoder.decode(""), 30, 1440, 30, TimeUnit.MINUTES);

    /**
     * Its minimum of 0 lets the delegate set this duration to zero, in which case getMillis
     * returns 0.
     */
    public static CacheDuration detectorOptions =
            new CacheDuration(StringDecoder.decode(""), 0, 20, 3, TimeUnit.MINUTES);

    public static CacheDuration durationKey06 =
            new CacheDuration(StringDecoder.decode(""),  30, 1440, 30, TimeUnit.MINUTES);

    public static CacheDuration durationKey07 =
            new CacheDuration(StringDecoder.decode(""), 60, 1440, 120, TimeUnit.MINUTES);

    public static CacheDuration durationKey08 =
            new CacheDuration(StringDecoder.decode(""), 60, 1440, 120, TimeUnit.MINUTES);

    /**
     * Counted in seconds: the default of 5 gives getMillis 5000 and getSeconds 5.
     */
    public static CacheDuration durationKey09 =
            new CacheDuration(StringDecoder.decode(""), 1, 60, 5, TimeUnit.SECONDS);

    public static CacheDuration durationKey10 =
            new CacheDuration(StringDecoder.decode(""), 30, 1440, 120, TimeUnit.MINUTES);

    public static CacheDuration durationKey11 =
            new CacheDuration(StringDecoder.decode(""), 30, 2880, 120, TimeUnit.MINUTES);

    public static CacheDuration durationKey12 =
            new CacheDuration(StringDecoder.decode(""), 30, 1440, 30, TimeUnit.MINUTES);

    public static CacheDuration durationKey13 =
            new CacheDuration(StringDecoder.decode(""), 30, 1440, 60, TimeUnit.MINUTES);

    public static CacheDuration durationKey14 =
            new CacheDuration(StringDecoder.decode(""), 30, 1440, 60, TimeUnit.MINUTES);

    public static IntEntry intKey15 =
            new IntEntry(StringDecoder.decode(""), 0, 100, 20);

    static {
        new CacheDuration(StringDecoder.decode(""), 60, 1440, 480, TimeUnit.MINUTES);
    }

    public static CacheDuration durationKey17 =
            new CacheDuration(StringDecoder.decode(""), 30, 1440, 60, TimeUnit.MINUTES);

    public static CacheDuration durationKey18 =
            new CacheDuration(StringDecoder.decode(""), 30, 1440, 60, TimeUnit.MINUTES);

    public static CacheDuration durationKey19 =
            new CacheDuration(StringDecoder.decode(""), 30, 1440, 30, TimeUnit.MINUTES);

    /**
     * 168 hours is 7 days, and the 24 hour default is one day.
     */
    public static CacheDuration durationKey20 =
            new CacheDuration(StringDecoder.decode(""), 1, 168, 24, TimeUnit.HOURS);

    /**
     * Allows up to 720 hours, or 30 days, with a default of one week.
     */
    public static CacheDuration durationKey21 =
            new CacheDuration(StringDecoder.decode(""), 1, 720, 168, TimeUnit.HOURS);

    /**
     * The default equals the minimum of 5 seconds; the maximum of 3600 seconds is one hour.
     */
    public static CacheDuration durationKey22 =
            new CacheDuration(StringDecoder.decode(""), 5, 3600, 5, TimeUnit.SECONDS);

    public static CacheDuration durationKey23 =
            new CacheDuration(StringDecoder.decode(""), 1, 60, 3, TimeUnit.MINUTES);

    static {
        new IntEntry(StringDecoder.decode(""), 1, 100, 3);
        new CacheDuration(StringDecoder.decode(""), 10, 60, 30, TimeUnit.MINUTES);
    }

    public static CacheDuration durationKey24 =
            new CacheDuration(StringDecoder.decode(""), 30, 1440, 30, TimeUnit.MINUTES);

    public static CacheDuration durationKey25 =
            new CacheDuration(StringDecoder.decode(""), 1, 168, 3, TimeUnit.HOURS);

    public static CacheDuration durationKey26 =
            new CacheDuration(StringDecoder.decode(""), 1, 168, 24, TimeUnit.HOURS);

    public static IntEntry intKey27 =
            new IntEntry(StringDecoder.decode(""), 100, 1000000, 10000);

    static {
        new IntEntry(StringDecoder.decode(""), 0, 1000, 100);
        new IntEntry(StringDecoder.decode(""), 0, 1000, 10);
        new IntEntry(StringDecoder.decode(""), 0, 1000, 100);
        new IntEntry(StringDecoder.decode(""), 0, 1000, 10);
        new CacheDuration(StringDecoder.decode(""), 30, 1440, 480, TimeUnit.MINUTES);
        new IntEntry(StringDecoder.decode(""), 0, 102400, 1);
        new IntEntry(StringDecoder.decode(""), 0, 102400, 1);
        new BooleanEntry(StringDecoder.decode(""), true);
        new BooleanEntry(StringDecoder.decode(""), true);
        new BooleanEntry(StringDecoder.decode(""), true);
    }

    /**
     * From here on, flags default to true, so without a singleton or delegate each getValue
     * returns true.
     */
    public static BooleanEntry flagKey38 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey39 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey40 =
            new BooleanEntry(StringDecoder.decode(""), true);

    static {
        new BooleanEntry(StringDecoder.decode(""), true);
    }

    public static BooleanEntry flagKey42 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey43 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey44 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey45 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey46 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey47 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey48 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey49 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey50 =
            new BooleanEntry(StringDecoder.decode(""), true);

    public static BooleanEntry flagKey51 =
            new BooleanEntry(StringDecoder.decode(""), true);

    static {
        new BooleanEntry(StringDecoder.decode(""), true);
    }
}
