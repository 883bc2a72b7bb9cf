package org.alex.alexplugin

import com.chaos.library.CallbackContext
import com.chaos.library.ChaosPlugin
import com.chaos.library.PluginResult
import org.json.JSONArray

/**
 * Stand-in for the maker's bridge plugin (org.alex, not served). Its only action here is `close`, which finishes
 * the page's activity; every other action is answered with an error.
 */
class AlexChaosPlugin : ChaosPlugin() {
    override fun execute(action: String, args: JSONArray, callback: CallbackContext): Boolean {
        if (action == "close") {
            activity.runOnUiThread { activity.finish() }
            callback.sendPluginResult(PluginResult(PluginResult.Status.OK, ""))
            return true
        }
        callback.sendPluginResult(PluginResult(PluginResult.Status.ERROR, action))
        return false
    }
}
