package app.core.data.tasks.source

import android.content.Context
import app.core.data.api.AppContext
import app.net.callback.Request2

/** The repository's checks before it picks the remote or the local source. */
object NetworkUtils {
    // A request that resolves to no address cannot be sent.
    fun isApiInvalid(appContext: AppContext<*>): Boolean =
        appContext.getRequest().resolveUrl("").isNullOrEmpty()

    fun isOffline(context: Context): Boolean =
        !app.common.net.core.NetworkUtils.isNetworkAvailable(context)

    // The remote source is asked unless a live cache entry can answer (and no load is running).
    fun isValid(cacheInfo: Request2.CacheInfo?, loading: Boolean): Boolean =
        cacheInfo == null || !cacheInfo.isEnabled() || cacheInfo.isExpired() || loading
}
