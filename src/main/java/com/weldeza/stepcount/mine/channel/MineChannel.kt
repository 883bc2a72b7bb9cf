/*
 * Implements the mine-section channel: it wires up an account SDK, exposes login and session
 * checks, opens the VIP and record screens, and keeps a local Room log of names. init registers
 * this object in ServiceRegistry, then refresh hands appInfo and onError to the account manager
 * before starting it. Field initialisation creates both objects before any method can run. The
 * login paths (login, checkLogin, accountInfo) each initialise SdkInitializer on success and
 * report a Boolean or the AccountHolder info through an optional callback. isAddDataByRoom writes
 * timestamped name records that getChannelMap later reads back, grouped by their time value.
 */
package com.weldeza.stepcount.mine.channel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.common.context.AppContext
import account.sdk.core.client.AccountManagerFactory
import app.db.entity.AccountRecord
import app.account.user.info.AccountHelper
import account.sdk.core.client.internal.AppInfo
import account.sdk.core.client.internal.AppInitializer
import account.login.internal.LoginClient
import account.login.internal.LoginListener
import account.login.internal.AccessibilityAppScanner as SessionStore
import account.login.internal.Strings
import account.sdk.core.login.LoginLauncher
import account.sdk.core.login.WechatHelper
import app.main.base.feature.AccessibilityAppScanner
import app.account.AccountHolder
import app.payment.device.DeviceInfo
import app.ui.popup2.CopyPopup
import app.data.room.dao.AccountManager2 as Attr
import auth.session.SdkInitializer
import app.analytics.params.keys.StringDecoder
import app.ads.di.AbstractConverter
import app.ads.di.ServiceRegistry
import com.weldeza.bridge.mine.bean.AccountInfo
import com.weldeza.bridge.paster.PasteManager
import com.weldeza.stepcount.mine.account.AccountConfig
import com.weldeza.stepcount.mine.mine.MineFragment
import com.weldeza.stepcount.mine.mine.MineNewUserDialog
import com.weldeza.stepcount.mine.room.MyRoomDataBase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.widget.MineRecordActivity
import app.widget.VipActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MineChannel : AbstractConverter {

    /**
     * Error callback handed to the account manager in refresh; its decrypt body is empty, so every
     * reported error is dropped.
     */
    @JvmField
    val onError = object : Strings {
        @SuppressLint("WrongConstant")
        override fun decrypt(activity: Context, i: Int, msg: String) {
        }

    }

    @JvmField
    val appInfo = object : AppInfo {
        override fun getAppId(): String {
            return PasteManager.INSTANCE.getAppId()
        }

        override fun getSecret(): String? {
            return null
        }

        // Returns null instead of propagating if AppContext cannot supply a channel id.
        override fun getChannelId(): String? {
            return try {
                AppContext.channelId()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun getHost(): String {
            // Builds the host as a decoded prefix, the host name from PasteManager and a decoded
            // suffix, concatenated in that order.
            return StringDecoder.decode("") +
                    PasteManager.INSTANCE.getHostName() + StringDecoder.decode("")
        }

        override fun getCodes(): IntArray {
            return intArrayOf(9, 11)
        }

        override fun isDebug(): Boolean {
            return false
        }

        override fun getUserId(): String {
            return AppContext.userId()
        }

        override fun getType(): Int {
            return 1
        }

        // Reports the user id as the token; any exception while reading it yields null rather than
        // failing the caller.
        override fun getToken(): String? {
            return try {
                AppContext.userId()
            } catch (e: Exception) {
                null
            }
        }

        // A fresh empty Bundle is returned on every call, so callers never share or see extras.
        override fun getExtras(): Bundle? {
            return Bundle()
        }

    }

    /**
     * Registration comes first, under the AbstractConverter class name, then the account manager
     * is configured and started, and only then is AccountConfig initialised.
     */
    override fun init(context: Context) {
        ServiceRegistry.INSTANCE.put(AbstractConverter::class.java.name, this)
        refresh()
        AccountConfig.init(context)
    }

    override fun createFragment(): MineFragment {
        return MineFragment()
    }

    override fun navigate(activity: Activity) {
        activity.startActivity(Intent(activity, getVipClass()))
    }

    /**
     * A null activity makes this a no-op, and the callback is never invoked in that case.
     */
    override fun login(activity: Activity?, callback: ((Boolean) -> Unit)?) {
        if (activity != null) {
            LoginLauncher(activity).login(object : LoginListener {
                override fun onPrepareFinish() {
                }

                override fun onLoginSuccess(account: AccountRecord?) {
                    SdkInitializer.getInstance().init()
                    callback?.invoke(true)
                }

                override fun onLoginFailed(action: Int, msg: String?) {
                    callback?.invoke(false)
                }

                override fun onPreLogin(action: Int) {
                }

                override fun onPrePrepare(action: Int) {
                }
            })
        }

    }

    override fun showCopyPopup(context: Context) {
        CopyPopup(context).show()
    }


    /**
     * Formats the current time with a decoded pattern and time zone, then stores it with name as
     * one record. The insert runs on GlobalScope without being awaited, so a getChannelMap call
     * made right after may not see it yet. Formatting or construction errors are swallowed.
     */
    override fun isAddDataByRoom(context: Context, name: String) {
        try {
            val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone(StringDecoder.decode(""))
            val nowTime = sdf.format(Date(System.currentTimeMillis()))

            val entity = Attr(nowTime, name)
            GlobalScope.launch {
                MyRoomDataBase.getInstance(context).attrDao().insert(entity)
            }
        } catch (_: Throwable) {

        }

    }

    /**
     * Fast path: a stored account with a non-empty token reports true immediately and then
     * initialises the SDK. Otherwise a LoginClient created with code 11 runs, and its result
     * decides the Boolean. Any exception reports false.
     */
    override fun checkLogin(context: Context, callback: ((Boolean) -> Unit)?) {
        try {
            val account = AccountHelper.getAccount(context)
            if (account != null && account.token.isNotEmpty()) {
                callback?.invoke(true)
                SdkInitializer.getInstance().init()
            } else {
                LoginClient.Factory.create(context, 11).start(object : LoginListener {
                    override fun onLoginSuccess(account: AccountRecord?) {
                        SdkInitializer.getInstance().init()
                        callback?.invoke(true)
                    }

                    override fun onLoginFailed(action: Int, msg: String?) {
                        callback?.invoke(false)
                    }

                    override fun onPreLogin(action: Int) {
                    }

                    override fun onPrePrepare(action: Int) {
                    }

                    override fun onPrepareFinish() {
                    }
                })
            }
        } catch (_: Exception) {
            callback?.invoke(false)
        }
    }

    override fun showNewUserDialog(context: Context, doAction: () -> Unit, finishAction: () -> Unit) {
        MineNewUserDialog(context, finishAction, doAction).show()
    }

    /**
     * isForce is not read. The callback receives AccountHolder.accountInfo only when checkLogin
     * reports true, and null otherwise, so this call may trigger the same login flow as
     * checkLogin.
     */
    override fun accountInfo(isForce: Boolean, callback: ((AccountInfo?) -> Unit)?) {
        val context = AppContext.getContext()
        checkLogin(context) { isLogin ->
            if (isLogin) {
                // checkLogin has just read the account from the session store, so a forced call reports it too
                callback?.invoke(AccountHolder.accountInfo)
            } else {
                callback?.invoke(null)
            }
        }
    }

    /**
     * Home and VIP both resolve to VipActivity, so navigate and any home lookup open the same
     * screen.
     */
    override fun getHomeClass(): Class<*> {
        return VipActivity::class.java
    }

    override fun getVipClass(): Class<*> {
        return VipActivity::class.java
    }

    /**
     * bindWechat sits outside the try, so its exceptions reach the caller. Failures while
     * configuring or starting the account manager are silently ignored.
     */
    override fun refresh() {
        WechatHelper.bindWechat(AppContext.getContext(), PasteManager.INSTANCE.getWechatId())
        try {
            AccountManagerFactory.getInstance(AppContext.getContext()).apply {
                setAppInfo(appInfo)
                setErrorCallback(onError)
                setSessionStore(object : SessionStore {


                    override fun onResult(resultCode: Int, data: Bundle?) {
                    }


                })
                setInitializer(object : AppInitializer() {})
            }.start()
        } catch (_: Exception) {
        }
    }

    /**
     * True only when the scanner state is exactly 1.
     */
    override fun isEnabled(): Boolean {
        return AccessibilityAppScanner.state == 1
    }

    /**
     * Reads every record synchronously, so it should not be called on the main thread if the DAO
     * forbids that.
     */
    override fun getChannelMap(context: Context): HashMap<String, MutableList<String>> {
        val map = HashMap<String, MutableList<String>>()
        try {
            // Example: records (t1,a), (t2,b), (t1,c) give typeList [t1, t2] in first-seen order
            // and the map {t1=[a, c], t2=[b]}.
            val allData = MyRoomDataBase.getInstance(context).attrDao().getAll()
            val typeList = mutableListOf<String>()
            allData.forEach {
                if (!typeList.contains(it.time)) {
                    typeList.add(it.time)
                }
            }

            // Collects the names stored under each type
            typeList.forEach { type ->
                val nameList = mutableListOf<String>()
                // groupBy on a Boolean splits the records into a matching and a non-matching
                // group, and only the true group is used. Each assignment stores the same
                // nameList, so the final entry holds every name for that type.
                val isLikeNameGroup = allData.groupBy { it.time == type }
                isLikeNameGroup.forEach { (isType, attrs) ->
                    if (isType) {
                        attrs.forEach {
                            nameList.add(it.record)
                            map[type] = nameList
                        }
                    }
                }
            }
        } catch (_: Throwable) {
        }
        // An empty table yields an empty map, and on an exception the map holds whatever was
        // collected before it.
        return map
    }

    override fun getInfoJson(): JSONObject {
        return DeviceInfo.getInfo()
    }

    override fun openRecord(activity: Context) {
        activity.startActivity(Intent(activity, MineRecordActivity::class.java))
    }
}
