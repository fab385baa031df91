/*
 * Observer that shows each ToastEvent message as a short toast, after hiding the keyboard for the
 * focused view inside focusView.
 */
package coupon.selector.viewmodel

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment.Companion.hideKeyboard

class ToastMessageObserver<T>(private val fragment: CouponSelectorFragment, private val focusView: View) :
    Observer<ToastEvent>
{
    override fun onChanged(t: ToastEvent) {
        fragment.hideKeyboard(focusView.findFocus())
        // findFocus returns null when nothing under focusView has focus, and that null is passed
        // to hideKeyboard unchanged.
        Toast.makeText(focusView.context, t.message, Toast.LENGTH_SHORT).show()
    }
}
