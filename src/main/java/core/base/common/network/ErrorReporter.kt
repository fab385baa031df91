/*
 * Kotlin object with a static check of whether the device currently has a connected network.
 */
package core.base.common.network

import android.content.Context
import android.net.ConnectivityManager

/** Network state checks. */
object ErrorReporter {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isOnline(context: Context?): Boolean {
        // A null context, or a service that is not a ConnectivityManager, gives false rather than
        // throwing.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
