package app.invitecode.record

import android.app.AlertDialog
import android.view.View
import app.StringRes2
import com.torlanix.invitecode.record.InviteCodeRecordFragment

/**
 * Click handler that shows a one-button hint dialog; the fragment must be attached, since
 * requireContext throws otherwise.
 */
internal class RecordCompleteHintListener(private val fragment: InviteCodeRecordFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        AlertDialog.Builder(fragment.requireContext()).apply {
            setMessage(fragment.getString(StringRes2.invite_code_record_complete_hint))
            // A null listener means the OK button only dismisses the dialog.
            setPositiveButton(fragment.getString(StringRes2.ok), null)
        }.show()
    }
}
