package app.ads.di

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/** The mine (profile) module, looked up in the service registry: its tab's fragment and the floating button's page. */
interface AbstractConverter : NetBase {
    fun createFragment(): Fragment

    fun navigate(activity: Activity)

    /** Signs in through the account SDK; the callback is told whether it succeeded. */
    fun login(activity: Activity?, callback: ((Boolean) -> Unit)?)

    /** The recognition history: names stored under each date. */
    fun getChannelMap(context: Context): HashMap<String, MutableList<String>>
}
