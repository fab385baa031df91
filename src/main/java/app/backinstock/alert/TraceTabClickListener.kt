/*
 * Opens the trace list screen when a dialog button is pressed, regardless of which button or
 * dialog.
 */
package app.backinstock.alert

import android.content.DialogInterface
import android.os.Bundle
import app.launcher.ActivityLauncher
import com.torlanix.trace.pager.TraceListTabFragment

class TraceTabClickListener(private val controller: BackInStockAlertManager) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intentData = Bundle()
        intentData.putBoolean("com.torlanix.extra.loadHomeBtn", false)
        // Preselects the tab at index 1 of the trace pager, with the home button extra turned off.
        intentData.putInt("tracePagerSelectedPosition", 1)
        val activityLauncher = ActivityLauncher.create(TraceListTabFragment::class.java)
        activityLauncher.bundle = intentData
        // Starts from the manager's context, not from the dialog.
        activityLauncher.start(controller.context)
    }
}
