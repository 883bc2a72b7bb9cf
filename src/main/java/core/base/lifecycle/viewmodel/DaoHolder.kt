package core.base.lifecycle.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.core.data.api.AppContext
import app.core.data.tasks.source.AbstractConverter
import app.net.callback.Callback2
import app.viewmodel.RepositoryViewModelFactory
import com.weldeza.common_data.data.source.TasksRepository

/**
 * Makes the screens' view models with the task repository handed in. No remote or local task source is in
 * this build, so the repository's sources keep nothing and answer each task with an error.
 */
object DaoHolder {
    private object NoSource : AbstractConverter {
        override suspend fun saveTask(value: String?, keys: String?, paths: Any?) {}

        override suspend fun cancelTask() {}

        override fun <T> execTask(appContext: AppContext<T>, callback: Callback2<T>) {
            callback.onError(null, -1, null)
        }
    }

    @JvmStatic
    fun factory(context: Context): ViewModelProvider.Factory =
        RepositoryViewModelFactory(TasksRepository.getInstance(context.applicationContext, NoSource, NoSource))
}
