/*
 * On a click, calls completeUpdate on the activity's appUpdateManager; the clicked view is
 * ignored, and the activity is held for as long as the listener lives.
 */
package app.main.activity

import android.view.View
import com.torlanix.activity.NyBaseActionBarActivity

/** The snackbar action that installs a downloaded app update. */
class UpdateActionListener(private val activity: NyBaseActionBarActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.appUpdateManager.completeUpdate()
    }
}
