/*
 * Tracks whether any network offers internet capability and reports each change to a listener as
 * one boolean. Construction registers a callback for internet-capable networks, and each
 * availability or loss event recomputes the overall state across all known networks. shutdown
 * unregisters that callback, after which no further notifications arrive.
 */
package network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkMonitor(
	private val connectivityManager: ConnectivityManager,
	private val listener: NetworkObserver.NetworkListener,
) : NetworkObserver {

	private val networkCallback = object : NetworkCallback() {
		override fun onAvailable(network: Network) = notifyConnectivity(network, true)
		override fun onLost(network: Network) = notifyConnectivity(network, false)
	}

	init {
		connectivityManager.registerNetworkCallback(
			NetworkRequest.Builder().addCapability(NET_CAPABILITY_INTERNET).build(),
			networkCallback
		)
	}

	private fun notifyConnectivity(network: Network, connected: Boolean) {
		// The network named by the event is judged by the event's flag rather than its reported
		// capabilities. Every other network counts only if its capabilities are non-null and
		// include internet. For example, losing Wi-Fi while mobile data still has internet reports
		// true.
		val networks = connectivityManager.allNetworks.any { androidNetwork ->
			if (androidNetwork == network) {
				connected
			} else {
				val networkCapabilities = connectivityManager.getNetworkCapabilities(androidNetwork)
				networkCapabilities != null && networkCapabilities.hasCapability(NET_CAPABILITY_INTERNET)
			}
		}
		listener.onConnectivityChanged(networks)
	}

	override fun hasInternet() = connectivityManager.allNetworks.any { androidNetwork ->
		val networkCapabilities = connectivityManager.getNetworkCapabilities(androidNetwork)
		networkCapabilities != null && networkCapabilities.hasCapability(NET_CAPABILITY_INTERNET)
	}

	override fun shutdown() {
		connectivityManager.unregisterNetworkCallback(networkCallback)
	}
}
