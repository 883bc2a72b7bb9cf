/*
 * Crash collector that builds a File from a decoded path and registers it in the memory store
 * under a decoded key, swallowing any exception.
 */
package app.crash.collector;

import java.io.File;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

import app.analytics.params.keys.StringDecoder;

public class FileCollector extends BaseCollector {
    @Override
    public void collect(HeraStore store, Thread t, Throwable e) {
        File file = new File(StringDecoder.decode(""));
        try {
            store.getMemoryStore().putFile(StringDecoder.decode(""), file);
        } catch (Throwable ignore) {
            // ignore
        }
    }
}
