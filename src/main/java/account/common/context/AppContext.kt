package account.common.context

import core.base.ui.main.account.AccountManager

/** The account module's view of the app: its context, channel and signed-in user. */
object AppContext {
    @JvmStatic
    fun getContext(): android.content.Context = app.config.legacy.AppContext.getContext()

    @JvmStatic
    fun channelId(): String = app.config.legacy.AppContext.getApkChannel()

    @JvmStatic
    fun userId(): String = AccountManager.getUserId() ?: ""
}
