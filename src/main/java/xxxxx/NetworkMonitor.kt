/*
 * Reports connectivity on demand. Each state call asks ConnectivityManager afresh, and nothing is
 * cached.
 */
package xxxxx

import android.content.Context
import android.net.ConnectivityManager

/** Tells whether the device is online now. */
class NetworkMonitor private constructor(private val context: Context) {

    class State(val isConnected: Boolean)

    @Suppress("DEPRECATION")
    fun state(): State {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        /**
         * With no active network, activeNetworkInfo is null, and == true turns that into false.
         */
        return State(manager.activeNetworkInfo?.isConnected == true)
    }

    companion object {
        fun get(context: Context) = NetworkMonitor(context.applicationContext)
    }
}
