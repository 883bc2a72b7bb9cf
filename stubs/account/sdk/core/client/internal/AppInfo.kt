package account.sdk.core.client.internal

import android.os.Bundle

/** Stand-in for the maker's account SDK (account.sdk.core, not served): what the app tells the SDK about itself. */
interface AppInfo {
    fun getAppId(): String
    fun getSecret(): String?
    fun getChannelId(): String?
    fun getHost(): String
    fun getCodes(): IntArray
    fun isDebug(): Boolean
    fun getUserId(): String
    fun getType(): Int
    fun getToken(): String?
    fun getExtras(): Bundle?
}
