package core.base.ui.main.account

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.account.AccountHolder
import app.ads.di.ServiceRegistry
import app.core.common.vip.VipManager
import app.db.entity.AccountRecord
import com.weldeza.bridge.mine.bean.AccountInfo
import com.weldeza.bridge.paster.PasteManager
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * The signed-in account of the profile tab. The session (user id, name, token) is kept in the app's
 * preferences and in [AccountHolder]; the login steps store it, sign-out goes to the account server at the app's host
 * setting (PasteManager.getHostName()).
 */
object AccountManager {
    const val TYPE_SMS = 9

    private const val PREFS = "account_session"
    private var token: String? = null
    private var loaded = false

    private fun prefs(context: Context) = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun load(context: Context) {
        val p = prefs(context)
        val uid = p.getString("uid", null)
        token = p.getString("token", null)
        AccountHolder.accountInfo = if (uid == null || token.isNullOrEmpty()) null
        else AccountInfo(uid, null, p.getString("name", null), null, null, null, false, null)
        loaded = true
    }

    private fun ensureLoaded() {
        if (!loaded) load(app.config.legacy.AppContext.getContext())
    }

    @JvmStatic
    fun isLogin(): Boolean {
        ensureLoaded()
        return AccountHolder.accountInfo != null
    }

    @JvmStatic
    fun getUserId(): String? = if (isLogin()) AccountHolder.accountInfo?.uid else null

    @JvmStatic
    fun isSignedIn(): Boolean = isLogin()

    @JvmStatic
    fun isVip(): Boolean = ServiceRegistry.INSTANCE.get(VipManager::class.java).isVip()

    @JvmStatic
    fun getToken(): String? = if (isLogin()) token else null

    /** Stores [record] as the signed-in account. */
    @JvmStatic
    fun save(context: Context, record: AccountRecord) {
        prefs(context).edit()
            .putString("uid", record.userId)
            .putString("name", record.nickname)
            .putString("token", record.token)
            .putInt("type", record.status)
            .apply()
        load(context)
    }

    @JvmStatic
    fun current(context: Context): AccountRecord? {
        load(context)
        val info = AccountHolder.accountInfo ?: return null
        return AccountRecord().also {
            it.userId = info.uid
            it.nickname = info.nickName
            it.token = token
            it.status = prefs(context).getInt("type", 0)
        }
    }

    @JvmStatic
    fun logout(context: Context, callback: RequestCallback) {
        val body = JSONObject().put("token", token ?: "")
        prefs(context).edit().clear().apply()
        load(context)
        callback.onStart()
        post("/account/logout", body, callback)
    }

    private fun post(path: String, body: JSONObject, callback: RequestCallback) {
        val main = Handler(Looper.getMainLooper())
        thread {
            val result: Pair<Int, String?> = try {
                val conn = URL(PasteManager.INSTANCE.getHostName() + path).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json")
                conn.outputStream.use { it.write(body.toString().toByteArray()) }
                val ok = conn.responseCode == 200
                val text = (if (ok) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
                val root = if (text.isEmpty()) JSONObject() else JSONObject(text)
                val code = root.optInt("code", if (ok) 0 else conn.responseCode)
                if (ok && code == 0) 0 to ""
                else code to root.optString("message")
            } catch (e: Exception) {
                -1 to e.message
            }
            main.post {
                if (result.first == 0) callback.onSuccess(result.second) else callback.onError(result.first, result.second)
                callback.onFinish()
            }
        }
    }
}
