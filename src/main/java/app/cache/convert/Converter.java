package app.cache.convert;

import android.content.Context;

import stream.DataReader;

/**
 * Base of the FlatBuffers loaders (app.store.AbstractLoader): holds the context and reads its input in load.
 */
public abstract class Converter<T> {
    public final Context context;

    public Converter(Context context) {
        this.context = context;
    }

    public abstract void load(DataReader input);
}
