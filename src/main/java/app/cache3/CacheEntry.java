package app.cache3;

public interface CacheEntry {

    String getName();

    String getSource();

    String getPrefix();

    int getVersion();

    /**
     * Get the int value
     * @param key entry key
     * @param defaultValue default value
     * @return Value of key
     */
    int getInt(String key, int defaultValue);

    /**
     * Get the long value
     * @param key entry key
     * @param defaultValue default value
     * @return Value of key
     */
    long getLong(String key, long defaultValue);

    /**
     * Get the String value
     * @param key entry key
     * @param defaultValue default value
     * @return Value of key
     */
    String getString(String key, String defaultValue);

}
