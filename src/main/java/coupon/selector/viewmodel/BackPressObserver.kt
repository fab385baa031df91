/*
 * Reacts to each LoginDismissAction by asking the fragment's activity to go back, and does nothing
 * while the fragment has no activity.
 */
package coupon.selector.viewmodel

import androidx.lifecycle.Observer
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment

internal class BackPressObserver(private val fragment: CouponSelectorFragment): Observer<LoginDismissAction> {
    override fun onChanged(t: LoginDismissAction?) {
        fragment.activity?.onBackPressed()
    }
}
