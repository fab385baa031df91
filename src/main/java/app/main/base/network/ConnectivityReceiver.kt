/*
 * Handles connectivity broadcasts for one activity by comparing each reading with the last one,
 * kept in lastConnected. Only a real change goes on to the offline toast and the listener.
 */
package app.main.base.network

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import com.torlanix.shop.s039996.R

/**
 * Watches connectivity for an activity: going offline shows the offline notice, and [listener]
 * hears of every change. The first broadcast, sent on registering, only records the state.
 */
class ConnectivityReceiver(
    private val holder: DebouncedClickListener,
    private val listener: DebouncedClickListener.Listener,
    private val activity: Activity
) : BroadcastReceiver() {

    private var lastConnected: Boolean? = null

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as not connected.
        val connected = manager.activeNetworkInfo?.isConnected == true
        val previous = lastConnected
        lastConnected = connected
        // A null previous value means this is the first reading: null then true only records true.
        // Two equal readings in a row, such as true then true, count as no change, so nothing
        // happens.
        if (previous == null || previous == connected) return
        // The toast is skipped while the activity is finishing, but the listener still hears of
        // the change.
        if (!connected && !activity.isFinishing) {
            Toast.makeText(activity, R.string.offline_network_disable_msg, Toast.LENGTH_LONG).show()
        }
        listener.onNetworkChanged(connected)
    }
}
