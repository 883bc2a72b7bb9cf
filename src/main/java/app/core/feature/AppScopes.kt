package app.core.feature

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application's context and its named coroutine scopes (one per name, living as long as the app).
 */
object AppScopes {
    lateinit var context: Context
        private set
    private val scopes = HashMap<String, CoroutineScope>()

    @JvmStatic
    fun init(app: Application) {
        context = app
    }

    @JvmStatic
    @Synchronized
    fun scope(name: String): CoroutineScope =
        scopes.getOrPut(name) { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
}
