/*
 * Sends NETWORK_CHANGED through AppContext whenever the default network becomes available; it is
 * used on API 26+.
 */
package app.cloud.manager

import android.net.ConnectivityManager
import android.net.Network
import cloud.CloudEvent

class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {

	override fun onAvailable(network: Network) {
		super.onAvailable(network)
		AppContext.sendUpdate(CloudEvent.NETWORK_CHANGED)
	}
}
