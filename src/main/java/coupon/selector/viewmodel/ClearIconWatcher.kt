/*
 * Only afterTextChanged acts; the other two callbacks are empty because TextWatcher requires all
 * three.
 */
package coupon.selector.viewmodel

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Shows the clear icon of the code field while the field holds text, and hides it once the field
 * is empty again.
 */
class ClearIconWatcher(private val clearIcon: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // GONE is used rather than INVISIBLE, so the hidden icon takes no space; a null text
        // counts as empty.
        clearIcon.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
