package app.core.data.api

import app.net.callback.Request2

/** What a data source is asked to run: the request it stands for. */
interface AppContext<T> {
    fun getRequest(): Request2<T>
}
