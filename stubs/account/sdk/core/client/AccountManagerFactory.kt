package account.sdk.core.client

import android.content.Context
import account.login.internal.AccessibilityAppScanner
import account.login.internal.Strings
import account.sdk.core.client.internal.AppInfo
import account.sdk.core.client.internal.AppInitializer
import android.os.Bundle
import app.device.id.PackageInfoUtils

/**
 * Stand-in for the maker's account SDK (account.sdk.core, not served): keeps the app's settings for the SDK and
 * hands them (app id, channel, allowed login codes) to the request helpers. The sign-in service itself is not
 * rebuilt, so the error callback, session store and initializer the app hands over are not kept.
 */
class AccountManagerFactory private constructor(val context: Context) {
    private var info: AppInfo? = null

    fun setAppInfo(info: AppInfo) { this.info = info }

    fun setErrorCallback(callback: Strings) {}

    fun setSessionStore(store: AccessibilityAppScanner) {}

    fun setInitializer(init: AppInitializer) {}

    fun getAppId(): String? = info?.getAppId()

    fun getChannelId(): String? = info?.getChannelId()

    fun getSignKey(): String? = info?.getSecret()

    fun getAccountId(): String? = info?.getUserId()

    fun getExtras(): Bundle? = info?.getExtras()

    /** The login steps the app allows (LoginClient.Factory refuses the others). */
    fun getErrorCodes(): IntArray? = info?.getCodes()

    fun getVersion(): Int = PackageInfoUtils.getVersionCode(context)

    fun start() {}

    companion object {
        @Volatile
        private var instance: AccountManagerFactory? = null

        /** The instance the app set up, or null before it did. */
        @JvmStatic
        fun getInstance(): AccountManagerFactory? = instance

        @JvmStatic
        fun getInstance(context: Context): AccountManagerFactory =
            instance ?: synchronized(this) { instance ?: AccountManagerFactory(context.applicationContext).also { instance = it } }
    }
}
