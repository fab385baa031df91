/*
 * A null list is passed on as empty, which clears the rows; each call redraws the whole list
 * through setItems.
 */
package coupon.selector.viewmodel.adapter

import androidx.lifecycle.Observer
import coupon.selector.viewmodel.data.model.CouponItem

/** Feeds each coupon list to the adapter. */
class CouponWrapperObserver(private val adapter: CouponAdapter) : Observer<List<CouponItem>> {
    override fun onChanged(t: List<CouponItem>?) {
        adapter.setItems(t ?: emptyList())
    }
}
