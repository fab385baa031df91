/*
 * Each register call binds to the root check service, reads its isRooted answer once connected,
 * and unbinds straight away. It then calls the handler with a WelcomeUiState that also carries the
 * ADB setting. The handler runs later from the connection callback, or synchronously inside
 * register when the bind is refused.
 */
package app.core.uistate

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.provider.Settings
import app.RootDetectionService
import com.torlanix.security.RootDetectionService as RootCheckService

/**
 * Runs the welcome screen's device checks for each registered handler: asks the root detection
 * service (bound for the one question) whether the device is rooted, and reads whether USB
 * debugging is on, then hands the handler the WelcomeUiState. A service that cannot be reached
 * counts as "not rooted".
 */
class UiEventHandler(private val activity: Activity) {

    fun register(handler: (WelcomeUiState) -> Unit) {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val rooted = try {
                    // A null binder also yields false. A RemoteException from the call is caught
                    // below and likewise treated as not rooted.
                    service?.let { RootDetectionService.Stub.asInterface(it).isRooted } ?: false
                } catch (e: RemoteException) {
                    false
                }
                // Unbinding right away holds the binding only for this one query. If the
                // connection is no longer registered, unbindService throws
                // IllegalArgumentException, which is ignored.
                try {
                    activity.unbindService(this)
                } catch (e: IllegalArgumentException) {
                }
                // No result is delivered to an activity that is already closing.
                if (!activity.isFinishing) {
                    handler(WelcomeUiState(rooted, isUsbDebugging()))
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        val bound = activity.bindService(Intent(activity, RootCheckService::class.java), connection, Context.BIND_AUTO_CREATE)
        // When the bind fails no connection callback will ever come, so the handler is called at
        // once with rooted false.
        if (!bound) {
            handler(WelcomeUiState(false, isUsbDebugging()))
        }
    }

    /**
     * ADB_ENABLED is 1 when USB debugging is on; a missing setting defaults to 0 and reads as
     * false.
     */
    private fun isUsbDebugging(): Boolean =
        Settings.Global.getInt(activity.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
}
