/*
 * Copies the terms checkbox state into the fragment's isOptInChecked field on every change,
 * checked or unchecked.
 */
package app.login.checksum

import android.widget.CompoundButton
import com.torlanix.module.login.checksum.LoginChecksumFragment

class TermsCheckedListener(private val fragment: LoginChecksumFragment): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.isOptInChecked = isChecked
    }
}
