/*
 * Partial CacheEntry that reads int, long and string values through PropertyCache, passing each
 * default in as a string and parsing the result; subclasses still supply name, source and prefix.
 */
package app.cache3;

import app.store.PropertyCache;

public abstract class AbstractConverter implements CacheEntry {

    @Override
    public int getInt(String key, int defaultValue){
        // A stored value that is not a valid integer makes parseInt throw NumberFormatException.
        int value = Integer.parseInt(
                PropertyCache.getString(key, String.valueOf(defaultValue)));
        return value;
    }

    @Override
    public long getLong(String key, long defaultValue){
        return Long.parseLong(
                PropertyCache.getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public String getString(String key, String defaultValue){
        return PropertyCache.getString(key, defaultValue);
    }

    @Override
    public int getVersion(){ return 0; }

}
