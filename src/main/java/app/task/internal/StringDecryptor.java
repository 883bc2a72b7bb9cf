/*
 * Abstract ManagedTask whose subclasses implement process, annotated for worker threads, which may
 * throw MlKitException.
 */
package app.task.internal;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.mlkit.common.MlKitException;

public abstract class StringDecryptor<T, S extends AppInitializer> extends ManagedTask {

    @WorkerThread
    @NonNull
    public abstract T process(@NonNull final S s) throws MlKitException;
}
