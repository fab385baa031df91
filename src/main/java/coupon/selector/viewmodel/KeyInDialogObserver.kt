/*
 * Observer that clears the key-in text field whenever a ShowKeyInEvent arrives, which
 * DispatchCouponCoroutine posts after a successful code redemption.
 */
package coupon.selector.viewmodel

import android.widget.EditText
import androidx.lifecycle.Observer
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment.Companion.clearEditText

class KeyInDialogObserver<T>(private val fragment: CouponSelectorFragment, private val keyInEditText: EditText) :
    Observer<ShowKeyInEvent>
{
    override fun onChanged(t: ShowKeyInEvent) {
        fragment.clearEditText(keyInEditText)
    }
}
