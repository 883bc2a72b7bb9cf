/*
 * Listens for broadcasts and, when the action equals AppContext's net action, sends
 * NETWORK_CHANGED through AppContext's event path, which ignores it before ready.
 */
package app.cloud.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cloud.CloudEvent

class ConnectivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val action: String? = intent?.action
        if (TextUtils.equals(AppContext.getNetAction(), action)) {
            AppContext.sendUpdate(CloudEvent.NETWORK_CHANGED)
        }
    }
}
