package app.lib.module.login

import android.app.Activity
import android.content.Context
import app.ads.di.ServiceRegistry
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weldeza.bridge.paster.PasteManager

/**
 * WeChat binding through the WeChat OpenSDK: asks WeChat for an auth code (it comes back to
 * WechatEntryActivity). Without the WeChat app the binding fails at once.
 */
class WechatLoginModule : WechatLoginProvider {
    override fun init(context: Context) {
        ServiceRegistry.INSTANCE.put(WechatLoginProvider::class.java.name, this)
    }

    override fun bind(activity: Activity, callback: (Boolean) -> Unit) {
        val api = WXAPIFactory.createWXAPI(activity, PasteManager.INSTANCE.getWechatId(), true)
        if (!api.isWXAppInstalled) {
            callback(false)
            return
        }
        api.registerApp(PasteManager.INSTANCE.getWechatId())
        api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
    }
}
