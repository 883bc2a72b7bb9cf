package account.sdk.core.login

import android.content.Context

/**
 * Stand-in for the maker's account SDK (account.sdk.core, not served): binds the WeChat app id its WeChat login
 * uses; that login is not rebuilt, so the id is not kept.
 */
object WechatHelper {
    @JvmStatic
    fun bindWechat(context: Context, wechatId: String?) {
    }
}
