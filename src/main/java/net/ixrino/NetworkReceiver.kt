package net.ixrino

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkReceiver : BroadcastReceiver() {

    // Callbacks for the network being out/in
    var onDisconnected: () -> Unit = {}
    var onConnected: () -> Unit = {}

    /**
     * A null active network counts as disconnected. Both callbacks default to no-ops, so a
     * broadcast that arrives before they are assigned does nothing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // retrieving the connectivity manager service
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Retrieving the active network
        val networkInfo = connectivityManager.activeNetworkInfo
        /*
         * The following denotes whether the device is connected state or disconnected state and notifying the event
         */
        val callCallback = if (networkInfo != null && networkInfo.isConnected) onConnected else onDisconnected
        callCallback()
    }
}
