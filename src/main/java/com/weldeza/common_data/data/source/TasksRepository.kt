/*
 * Sends writes and cancellation to a remote and a local AbstractConverter, and routes reads
 * between them. execTask rejects invalid requests at once. Otherwise it launches on a shared scope
 * and asks the remote source on the main thread when online and NetworkUtils.isValid accepts the
 * cache info. Failing that, it reads the local source on IO, and a null local result falls back to
 * remote unless offline. A supervisor scope, whose exception handler cancels both sources, backs
 * every launch, and the companion hands out one lazily created instance.
 */
package com.weldeza.common_data.data.source

import android.content.Context
import app.core.data.api.AppContext
import app.core.data.tasks.source.AbstractConverter
import app.core.data.tasks.source.NetworkUtils
import app.net.callback.Callback2 as TaskCallback
import app.analytics.params.keys.StringDecoder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TasksRepository(
    private val context: Context,
    private val remoteDataSource: AbstractConverter,
    private val localDataSource: AbstractConverter
) :
    AbstractConverter {

    /**
     * Remote is called before local, so an exception from the remote save means the local save
     * never runs.
     */
    override suspend fun saveTask(value: String?, keys: String?, paths: Any?) {
        remoteDataSource.saveTask(value,keys,paths)
        localDataSource.saveTask(value,keys,paths)
    }

    override suspend fun cancelTask() {
        remoteDataSource.cancelTask()
        localDataSource.cancelTask()
    }

    /**
     * Installed as the scope's exception handler: any uncaught failure in a launched coroutine
     * leads to a fresh launch on the same scope that cancels both sources.
     */
    private fun handleException(ctx: CoroutineContext, error: Throwable) {
        scope.launch {
            cancelTask()
        }
    }

    override fun <T> execTask(appContext: AppContext<T>, callback: TaskCallback<T>) {
        // Invalid requests fail with code -2 on the caller's thread, before any coroutine starts.
        if (NetworkUtils.isApiInvalid(appContext)) {
            callback.onError(null, -2, StringDecoder.decode(""))
            return
        }
        scope.launch {
            val cacheInfo = appContext.getRequest().getParams().getCacheInfo()
            if (!NetworkUtils.isOffline(context) && NetworkUtils.isValid(cacheInfo, loading)) {
                withContext(Dispatchers.Main) {
                    getTasksFromRemoteDataSource(appContext, callback)
                }
            } else {
                // Without cache info there is nothing to read locally, so the caller gets error -3
                // on the main thread instead.
                cacheInfo?.let {
                    withContext(Dispatchers.IO) {
                        getTasksFromLocal(appContext, callback)
                    }
                } ?: withContext(Dispatchers.Main) {
                    callback.onError(null, -3, StringDecoder.decode("kojT1M6pp4/30PqL"))
                }
            }
            // Runs only after the chosen branch returns; the next execTask passes this value to
            // NetworkUtils.isValid.
            loading = false
        }
    }

    private suspend fun <T> getTasksFromLocal(
        appContext: AppContext<T>,
        callback: TaskCallback<T>
    ) {
        localDataSource.execTask(appContext, object : TaskCallback<T> {
            override fun onResult(data: T?) {
                // Results are handed back on the main thread. Null data counts as a local miss and
                // is answered with -3 when offline, or with a remote fetch otherwise.
                scope.launch(Dispatchers.Main) {
                    data?.let {
                        callback.onResult(data)
                    } ?: if (NetworkUtils.isOffline(context)) {
                        callback.onError(null, -3, StringDecoder.decode("kojT1M6pp4/30PqL"))
                    } else {
                        getTasksFromRemoteDataSource(appContext, callback)
                    }
                }
            }

            override fun onError(data: T?, code: Int, message: String?) {
                scope.launch(Dispatchers.Main) {
                    callback.onError(data, code, message)
                }
            }
        })
    }

    private suspend fun <T> getTasksFromRemoteDataSource(
        appContext: AppContext<T>,
        callback: TaskCallback<T>
    ) {
        val cacheInfo = appContext.getRequest().getParams().getCacheInfo()
        remoteDataSource.execTask(appContext, object : TaskCallback<T> {
            override fun onResult(data: T?) {
                // A successful remote result refreshes the cache info, when there is one, before
                // the same data reaches the callback.
                cacheInfo?.let {
                    cacheInfo.refresh()
                    callback.onResult(data)
                } ?: callback.onResult(data)
            }

            override fun onError(data: T?, code: Int, message: String?) {
                callback.onError(data, code, message)
            }
        })
    }

    companion object {
        @Volatile
        private var INSTANCE: TasksRepository? = null
        fun getInstance(
            context: Context, tasksRemoteDataSource: AbstractConverter,
            tasksLocalDataSource: AbstractConverter
        ): TasksRepository {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized keeps two threads from creating two
            // instances. Later calls ignore their arguments.
            return INSTANCE ?: synchronized(this@Companion) {
                INSTANCE ?: TasksRepository(
                    context,
                    tasksRemoteDataSource, tasksLocalDataSource
                ).also {
                    INSTANCE = it
                }
            }
        }
    }

    private var loading = false

    private val coroutineName: String = StringDecoder.decode("")
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later execTask launches
     * still run.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(
        job +
                CoroutineName(coroutineName) + CoroutineExceptionHandler(
            handler = { ctx, error -> handleException(ctx, error) })
    )
}
