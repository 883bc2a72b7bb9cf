package app.cache3;

import app.common.net.BaseAppInfo;

public abstract class AbstractConverter implements CacheEntry {

    @Override
    public int getInt(String key, int defaultValue){
        int value = Integer.parseInt(
                BaseAppInfo.getProperty(key, String.valueOf(defaultValue)));
        return value;
    }

    @Override
    public long getLong(String key, long defaultValue){
        return Long.parseLong(
                BaseAppInfo.getProperty(key, String.valueOf(defaultValue)));
    }

    @Override
    public String getString(String key, String defaultValue){
        return BaseAppInfo.getProperty(key, defaultValue);
    }

    @Override
    public int getVersion(){ return 0; }

}
