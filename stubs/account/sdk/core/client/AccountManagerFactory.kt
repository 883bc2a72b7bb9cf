package account.sdk.core.client

import android.content.Context
import account.login.internal.AccessibilityAppScanner
import account.login.internal.Strings
import account.sdk.core.client.internal.AppInfo
import account.sdk.core.client.internal.AppInitializer

/**
 * Stand-in for the maker's account SDK (account.sdk.core, not served): keeps the app's settings for the SDK and,
 * on start, runs the app's initializer. The sign-in service itself is not rebuilt.
 */
class AccountManagerFactory private constructor(val context: Context) {
    private var info: AppInfo? = null
    private var onError: Strings? = null
    private var store: AccessibilityAppScanner? = null
    private var initializer: AppInitializer? = null

    fun setAppInfo(info: AppInfo) { this.info = info }

    fun setErrorCallback(callback: Strings) { onError = callback }

    fun setSessionStore(store: AccessibilityAppScanner) { this.store = store }

    fun setInitializer(init: AppInitializer) { initializer = init }

    fun start() {
        initializer?.onStart()
    }

    companion object {
        @Volatile
        private var instance: AccountManagerFactory? = null

        @JvmStatic
        fun getInstance(context: Context): AccountManagerFactory =
            instance ?: synchronized(this) { instance ?: AccountManagerFactory(context.applicationContext).also { instance = it } }
    }
}
