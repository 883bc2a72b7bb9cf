package account.sdk.core.login

import android.content.Context

/** Stand-in for the maker's account SDK (account.sdk.core, not served): the WeChat app id its WeChat login uses. */
object WechatHelper {
    @JvmStatic
    var wechatId: String? = null
        private set

    @JvmStatic
    fun bindWechat(context: Context, wechatId: String?) {
        this.wechatId = wechatId
    }
}
