/*
 * Shows each posted invite code in a text view and rebinds the copy button, so a click always
 * copies the latest code.
 */
package app.invitecode

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.torlanix.invitecode.InviteCodeFragment

class CodeTextObserver(
    val fragment: InviteCodeFragment,
    private val codeView: TextView,
    private val copyButton: TextView,
    val rootView: View
) : Observer<String> {

    override fun onChanged(code: String) {
        codeView.text = code
        copyButton.setOnClickListener(CopyCodeClickListener(this, code))
    }
}
