package app.account.user.info

import android.content.Context
import app.db.entity.AccountRecord
import core.base.ui.main.account.AccountManager
import org.json.JSONObject

/** The stored account of this device and what follows a WeChat binding. */
object AccountHelper {
    @JvmStatic
    fun getAccount(context: Context): AccountRecord? = AccountManager.current(context)

    /**
     * The account in an account server answer [json] of login kind [type]: its data's user id, name and token, the
     * fields LoginClient reads from the same server; null without a user id.
     */
    @JvmStatic
    fun loadFromJson(context: Context, json: JSONObject?, params: Map<String, String>?, type: Int): AccountRecord? {
        val data = json?.optJSONObject("data") ?: return null
        val userId = data.optString("userId")
        if (userId.isEmpty()) return null
        return AccountRecord().also {
            it.userId = userId
            it.nickname = data.optString("nickname")
            it.token = data.optString("token").ifEmpty { null }
            it.status = type
        }
    }

    /** A bound WeChat account changes the profile: the stored session is read again. */
    @JvmStatic
    fun onWechatBound(context: Context) {
        AccountManager.load(context)
    }
}
