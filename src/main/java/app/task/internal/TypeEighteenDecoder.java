package app.task.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the pool's threads through the given factory; each thread runs its work as the root of
 * its own task queue ({@link CacheLogger#runAsRoot}).
 */
public final class TypeEighteenDecoder implements ThreadFactory {
    public final ThreadFactory factory;

    public TypeEighteenDecoder(ThreadFactory factory) {
        this.factory = factory;
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        return factory.newThread(() -> CacheLogger.runAsRoot(runnable));
    }
}
