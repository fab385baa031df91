/*
 * Opens the invite record screen by launching InviteCodeRecordFragment through ActivityLauncher
 * with the bound view's context. The fragment argument is not stored.
 */
package app.invitecode

import android.view.View
import app.launcher.ActivityLauncher
import com.torlanix.invitecode.InviteCodeFragment
import com.torlanix.invitecode.record.InviteCodeRecordFragment

class InviteRecordClickListener(
    fragment: InviteCodeFragment,
    private val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ActivityLauncher.create(InviteCodeRecordFragment::class.java).launch(view.context)
    }
}
