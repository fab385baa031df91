/*
 * Turns row taps into changes of the selection flags inside the view model's coupon list, and
 * detail taps into navigation through the fragment.
 */
package coupon.selector.viewmodel

import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import coupon.selector.viewmodel.item.CouponItemWrapper

/**
 * The coupon rows' clicks: a tap chooses the coupon (or drops it when it was chosen), one of a kind
 * at a time; the points row is checked or unchecked; the detail link opens the coupon's page.
 */
class CouponSelectorCallback(private val fragment: CouponSelectorFragment) {

    fun onItemClick(item: CouponItemWrapper) {
        // With no list yet, the tap is ignored. Otherwise the rows are edited in place and the
        // same list is written back at the end.
        val coupons = fragment.viewModel.mutableCoupons.value ?: return
        when (item) {
            is CouponItemWrapper.SelectableCouponItem -> {
                // A disabled e-coupon ignores the tap, and the list is not written back.
                if (!item.isEnabled) return
                // The new state is read before the clear, so tapping the chosen coupon leaves none
                // chosen. With A chosen, tapping B chooses only B, and tapping B again clears all.
                // Only rows of the same kind are cleared.
                val select = !item.isSelected
                coupons.filterIsInstance<CouponItemWrapper.SelectableCouponItem>().forEach { it.isSelected = false }
                item.isSelected = select
            }
            is CouponItemWrapper.CouponCodeItem -> {
                val select = !item.isSelected
                coupons.filterIsInstance<CouponItemWrapper.CouponCodeItem>().forEach { it.isSelected = false }
                item.isSelected = select
            }
            is CouponItemWrapper.CouponPointsItem -> item.isChecked = !item.isChecked
        }
        fragment.viewModel.mutableCoupons.value = coupons
    }

    fun onDetailClick(item: CouponItemWrapper.SelectableCouponItem) {
        fragment.navigateToEcoupon(item.ecouponId, item.id)
    }
}
