package app.ads.di

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.weldeza.bridge.mine.bean.AccountInfo
import org.json.JSONObject

/** The mine (profile) module, looked up in the service registry: its tab's fragment and the floating button's page. */
interface AbstractConverter : NetBase {
    fun createFragment(): Fragment

    fun navigate(activity: Activity)

    /** Signs in through the account SDK; the callback is told whether it succeeded. */
    fun login(activity: Activity?, callback: ((Boolean) -> Unit)?)

    /** The recognition history: names stored under each date. */
    fun getChannelMap(context: Context): HashMap<String, MutableList<String>>

    fun showCopyPopup(context: Context)

    /** Records a recognised photo (its URI) under today's date in the history. */
    fun isAddDataByRoom(context: Context, name: String)

    fun checkLogin(context: Context, callback: ((Boolean) -> Unit)?)

    fun showNewUserDialog(context: Context, doAction: () -> Unit, finishAction: () -> Unit)

    fun accountInfo(isForce: Boolean, callback: ((AccountInfo?) -> Unit)?)

    fun getHomeClass(): Class<*>

    fun getVipClass(): Class<*>

    fun refresh()

    fun isEnabled(): Boolean

    fun getInfoJson(): JSONObject

    fun openRecord(activity: Context)
}
