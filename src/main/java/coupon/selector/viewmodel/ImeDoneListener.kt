/*
 * Turns the keyboard's Done action into a click on the text view given to the constructor, not on
 * the view passed in. Other actions return false, so the system handles them.
 */
package coupon.selector.viewmodel

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class ImeDoneListener(private val textView: TextView) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean =
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    textView.callOnClick()
                    true
                }
                else -> false
            }
}
