package app.core.data.tasks.source

import app.core.data.api.AppContext
import app.net.callback.Callback2

/** A source of task data (remote or local) behind the repository. */
interface AbstractConverter {
    suspend fun saveTask(value: String?, keys: String?, paths: Any?)

    suspend fun cancelTask()

    fun <T> execTask(appContext: AppContext<T>, callback: Callback2<T>)
}
