package app.lib.module.login

import android.app.Activity
import app.ads.di.NetBase

/** Binds the signed-in account to WeChat; the callback is told whether it was bound. */
interface WechatLoginProvider : NetBase {
    fun bind(activity: Activity, callback: (Boolean) -> Unit)
}
