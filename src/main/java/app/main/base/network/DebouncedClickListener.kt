/*
 * Keeps the one connectivity receiver an activity has registered, and defines the callback type
 * that receiver reports to.
 */
package app.main.base.network

import android.content.BroadcastReceiver

/**
 * Holds an activity's registered connectivity receiver, so it is registered at most once and can
 * be dropped again.
 */
class DebouncedClickListener {

    var receiver: BroadcastReceiver? = null

    /** Told when the network comes back or goes away. */
    abstract class Listener {
        /**
         * Empty by default, so a subclass overrides only what it needs.
         */
        open fun onNetworkChanged(connected: Boolean) {}
    }
}
