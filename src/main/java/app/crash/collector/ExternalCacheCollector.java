/*
 * Gathers files from a directory under the app's external cache path into a crash report. The
 * constructor's context supplies that path. If the directory exists, collect first calls
 * addNoMedia and then copies each file into the store's file store, setting a filter strategy to
 * REPORT. A failure on one file is swallowed, so the remaining files are still copied.
 */
package app.crash.collector;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

import app.analytics.params.keys.StringDecoder;

/**
 * 收集 external cache 目录下的文件，并加入上报。
 */
public class ExternalCacheCollector extends BaseCollector {

    public final Context context;

    public ExternalCacheCollector(Context context) {
        this.context = context;
    }

    // 通过反射调用一个静态方法，传入给定参数
    public final void addNoMedia(String value) {
        try {
            // The class and method names both come from decoded strings. Any failure in lookup or
            // invocation, including a missing class, is caught and ignored, so collect carries on.
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Method method = clz.getMethod(StringDecoder.decode(""), String.class);
            method.setAccessible(true);
            method.invoke(null, value);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void collect(HeraStore store, Thread t, Throwable e) {
        File dir = new File(context.getExternalCacheDir().getPath() + StringDecoder.decode(""));
        if (dir.exists()) {
            addNoMedia(StringDecoder.decode(""));
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    try {
                        String fileName = file.getName();
                        // A name that lacks the decoded prefix gets it prepended, so a name that
                        // already has it is not prefixed twice.
                        if (!fileName.startsWith(StringDecoder.decode(""))) {
                            fileName = StringDecoder.decode("") +  fileName;
                        }
                        store.getFileStore().putByCopy(fileName, file);
                        // This line runs only after putByCopy returns normally, so the strategy is
                        // set only once at least one file has been copied.
                        store.setFilterStrategy(StringDecoder.decode(""), HeraStore.FilterStrategy.REPORT);
                    } catch (Throwable ignore) {
                      
                    }
                }
            }
        }
    }
}
