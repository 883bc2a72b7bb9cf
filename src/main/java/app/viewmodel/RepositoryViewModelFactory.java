/*
 * Creates view models that share one TasksRepository. create instantiates the requested class
 * reflectively, injects the repository when the instance is a BaseViewModel, and rethrows every
 * failure unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.weldeza.common_data.data.source.TasksRepository;
import com.weldeza.common_data.viewmodel.BaseViewModel;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModelFactory implements ViewModelProvider.Factory {

    public final TasksRepository repository;

    public RepositoryViewModelFactory(TasksRepository repository) {
        Intrinsics.checkNotNullParameter(repository, StringDecoder.decode(""));
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            Intrinsics.checkNotNullParameter(modelClass, StringDecoder.decode(""));

            @SuppressWarnings("unchecked")
            T t = (T) modelClass.newInstance();

            if (t instanceof BaseViewModel) {
                ((BaseViewModel)t).setRepository(repository);
            }else{
                // Rejects classes that are not BaseViewModel subclasses, because they cannot
                // receive the repository.
                throw new IllegalStateException(StringDecoder.decode(""));
            }

            return t;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the given throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so a checked exception escapes without wrapping; the
        // RuntimeException return type only lets callers write throw.
        throw (E) thrown;
    }
}
