/*
 * Enables both the invite and copy buttons while the promotion is active and disables both
 * otherwise. The styling is delegated to the fragment's enableButton and disableButton.
 */
package app.invitecode

import android.widget.TextView
import androidx.lifecycle.Observer
import com.torlanix.invitecode.InviteCodeFragment

class InviteButtonsObserver(
    private val fragment: InviteCodeFragment,
    private val inviteButton: TextView,
    private val copyButton: TextView
) : Observer<Boolean> {

    override fun onChanged(active: Boolean) {
        if (active) {
            fragment.enableButton(inviteButton)
            fragment.enableButton(copyButton)
        } else {
            fragment.disableButton(inviteButton)
            fragment.disableButton(copyButton)
        }
    }
}
