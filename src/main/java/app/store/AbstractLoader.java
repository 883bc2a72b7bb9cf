/*
 * Base for Converter<Boolean> loaders that hold the CloudManager given at construction. Its
 * default load reads one short from the DataReader and drops the value, and subclasses that
 * override it decide what to read.
 */
package app.store;

import android.content.Context;

import app.cache.convert.Converter;
import app.cloud.manager.CloudManager;
import stream.DataReader;

/**
 * 子类可以覆写 {@link #load(DataReader)} 方法
 */
public abstract class AbstractLoader extends Converter<Boolean> {

    public final CloudManager cloudManager;

    // 初始化伴生对象
    static {
        new Companion((byte) 0);
    }

    public AbstractLoader(Context context, CloudManager cloudManager) {
        super(context);
        this.cloudManager = cloudManager;
    }

    @Override
    public void load(DataReader input) {
        // Reading the short moves the reader past those bytes even though the value is ignored.
        input.readShort();
    }

    public final CloudManager getCloudManager() {
        return cloudManager;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
