/*
 * Shows an alert with the completed-record hint and an OK button that only closes it.
 * requireContext throws if the fragment is not attached when clicked.
 */
package app.invitecode.record

import android.app.AlertDialog
import android.view.View
import com.torlanix.shop.s039996.R
import com.torlanix.invitecode.record.InviteCodeRecordFragment

internal class RecordCompleteHintListener(private val fragment: InviteCodeRecordFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        AlertDialog.Builder(fragment.requireContext()).apply {
            setMessage(fragment.getString(R.string.invite_code_record_complete_hint))
            setPositiveButton(fragment.getString(R.string.ok), null)
        }.show()
    }
}
