/*
 * Switches between the fragment's two buttons as the password text changes: fewer than six
 * characters shows disableButton, six or more shows inputButton.
 */
package login.password.presenter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torlanix.module.login.password.LoginPasswordFragment

class PasswordTextWatcher(private val fragment: LoginPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // For example, 5 characters shows disableButton and hides inputButton, while 6 does the
        // reverse. Both buttons must be non-null here or !! throws.
        if (s.length < 6) {
            fragment.disableButton!!.visibility = View.VISIBLE
            fragment.inputButton!!.visibility = View.GONE
        } else {
            fragment.disableButton!!.visibility = View.GONE
            fragment.inputButton!!.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
