package app.pay

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay: sends the order's pay request to the WeChat app; its answer comes back to WechatPayResultActivity,
 * which tells [callback]. Without the WeChat app nothing is sent and the listener is told it failed.
 */
object WechatPayHelper {
    private var callback: ActionCallback? = null

    @JvmStatic
    fun setCallback(value: ActionCallback?) {
        callback = value
    }

    @JvmStatic
    fun getCallback(): ActionCallback? = callback

    @JvmStatic
    fun pay(context: Context, params: WechatPayParams, listener: ResultListener) {
        val api = WXAPIFactory.createWXAPI(context, params.wechatId, true)
        if (!api.isWXAppInstalled) {
            listener.onFailure()
            return
        }
        api.registerApp(params.wechatId)
        val req = PayReq().apply {
            appId = params.wechatId
            partnerId = params.partnerId
            prepayId = params.prepayId
            packageValue = params.packageValue
            nonceStr = params.nonceStr
            timeStamp = params.timeStamp
            sign = params.sign
            signType = params.signType
            extData = params.extData
        }
        if (api.sendReq(req)) listener.onSuccess() else listener.onFailure()
    }
}
