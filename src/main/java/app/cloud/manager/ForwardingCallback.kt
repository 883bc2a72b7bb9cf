package app.cloud.manager

import app.common.manager.BaseAppInfo
import app.broadcast.receiver.ConfigReader

// Wrapper to forward StringCallback → Callback
class ForwardingCallback(
    @JvmField val callback: BaseAppInfo.Callback?
) : ConfigReader.StringCallback {
    override fun onKey(key: String) {
        callback!!.onResult(key)
    }
}
