package app.account.user.info

import android.content.Context
import app.db.entity.AccountRecord
import core.base.ui.main.account.AccountManager

/** The stored account of this device and what follows a WeChat binding. */
object AccountHelper {
    @JvmStatic
    fun getAccount(context: Context): AccountRecord? = AccountManager.current(context)

    /** A bound WeChat account changes the profile: the stored session is read again. */
    @JvmStatic
    fun onWechatBound(context: Context) {
        AccountManager.load(context)
    }
}
