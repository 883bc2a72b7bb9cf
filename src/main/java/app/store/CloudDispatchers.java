package app.store;

import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** The cloud store's own worker: one thread, so its reads and writes of the store run in order. */
public final class CloudDispatchers {
    private static final CoroutineDispatcher dispatcher =
            ExecutorsKt.from(Executors.newSingleThreadExecutor(r -> new Thread(r, "cloud-store")));

    private CloudDispatchers() {
    }

    public static CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }
}
