/*
 * Records, for each destroyed activity, its window token string mapped to its simple class name in
 * a 50-entry least-recently-used cache. When collect gets a throwable whose class name matches a
 * fixed pattern, it cuts a token out of the message between two markers, looks up the activity
 * name, logs it and puts it in the store's memory store. Registration happens in the constructor,
 * so only activities destroyed afterwards are known.
 */
package org.zalronor.crash.collector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

import app.analytics.params.keys.StringDecoder;

/**
 * Remembers the window tokens of destroyed activities so a crash report can name the activity.
 */
public class WindowTokenCollector extends BaseCollector implements Application.ActivityLifecycleCallbacks {

    public Map<String, String> activityNames = createCache(50);

    public WindowTokenCollector(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The access-ordered map evicts the least recently used entry once size exceeds cacheSize. For
     * 50, the initial capacity is 50 * 10 / 7 = 71 at load factor 0.7, so the table does not
     * resize before reaching the limit.
     */
    public static <K, V> Map<K, V> createCache(final int cacheSize) {
        return new LinkedHashMap<K, V>(cacheSize * 10 / 7, 0.7f, true) {
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > cacheSize;
            }
        };
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // A missing window or a null token throws here; the catch swallows any failure so a
            // destroy callback never propagates an error.
            String token = activity.getWindow().getAttributes().token.toString();
            String clazzName =  activity.getClass().getSimpleName();
            activityNames.put(token.toString(), clazzName);
        } catch (Throwable e) {
        }
    }

    @Override
    public void collect(HeraStore store, Thread worker, Throwable throwable) {
        if(throwable.getClass().getSimpleName().contains(StringDecoder.decode(""))) {
            String msg = throwable.getMessage();
            int a = msg.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length();
            int b = msg.indexOf(StringDecoder.decode(""));
            // Here a is the index just past the first marker and b is where the second one starts;
            // the text between them is the token, and a token not in the cache logs and stores a
            // null name.
            if(a >= 0 && b >= 0 && b >= a) {
                String token = msg.substring(a, b);
                String clsName = activityNames.get(token);
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + clsName);
                store.getMemoryStore().putValue(StringDecoder.decode(""), clsName);
            }
        }
    }
}
