/*
 * Adapts a BaseAppInfo.Callback to the scanner's listener interface by passing each result key on;
 * a null callback throws on first use.
 */
package app.cloud.manager

import app.common.manager.BaseAppInfo
import app.broadcast.receiver.AccessibilityAppScanner

// Wrapper to forward AccessibilityAppScanner.AccountManager2 → Callback
class ForwardingCallback(
    @JvmField val callback: BaseAppInfo.Callback?
) : AccessibilityAppScanner.AccountManager2 {
    override fun onResult(key: String) {
        callback!!.onResult(key)
    }
}
