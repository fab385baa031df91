/*
 * Toggles the checksum screen's buttons as the code field changes. On every text change, the
 * fragment's disabled and next buttons swap visibility based only on the current length.
 */
package app.login.checksum

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torlanix.module.login.checksum.LoginChecksumFragment

class ChecksumTextWatcher(private val fragment: LoginChecksumFragment): TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // the next button is only shown once four characters are entered
        if(s.length != 4){
            fragment.mBtnDisable.visibility = View.VISIBLE
            fragment.mBtnNext.visibility = View.GONE
        } else {
            fragment.mBtnDisable.visibility = View.GONE
            fragment.mBtnNext.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

}
