package com.weldeza.stepcount.ads.utils

import com.weldeza.bridge.mine.bean.AccountInfo
import org.bun.mittmdid.help.MiitHelper

class AccountInfoHandler(
    private val callback: ((String) -> Unit)?,
) : (AccountInfo?) -> Unit {

    override fun invoke(account: AccountInfo?) {
        // With no callback, nothing runs, so the OAID is never fetched.
        callback?.let {
            // Falls back to the device OAID when the account has no number
            val targetId = account?.supaNo ?: MiitHelper.getOAID()
            it.invoke(targetId)
        }
    }
}
