package base.common.net

import app.account.AccountHolder
import app.ads.di.ServiceRegistry
import app.core.common.vip.VipManager
import com.weldeza.bridge.paster.PasteManager
import org.json.JSONObject

/** What the VIP web page is told about the user: app id, signed-in user and VIP state. */
object AppContext {
    @JvmStatic
    fun getData(): String = JSONObject()
        .put("appId", PasteManager.INSTANCE.getAppId())
        .put("userId", AccountHolder.accountInfo?.uid ?: "")
        .put("nickName", AccountHolder.accountInfo?.nickName ?: "")
        .put("vip", ServiceRegistry.INSTANCE.get(VipManager::class.java).isVip())
        .toString()
}
