/*
 * Reads connectivity from AppContextHolder's application context.
 */
package app.base.common.util

import android.content.Context
import android.net.ConnectivityManager
import app.AppContextHolder

/** Whether the device has a connected network (read from the application context). */
@Suppress("DEPRECATION")
fun hasNetworkConnected(): Boolean {
    // A null context or a missing connectivity service gives false instead of throwing. With no
    // active network, activeNetworkInfo is null and the result is false.
    val manager = AppContextHolder.appContext
        ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return manager.activeNetworkInfo?.isConnected == true
}
