/*
 * Commits the coupon selection on click. It reads the view model's current item list and writes
 * three values into the shopping cart data manager: the selected coupon id, the checked state of
 * each points item keyed by id, and the selected code id. It then requests a Calculate update and
 * navigates back.
 */
package coupon.selector.viewmodel

import android.view.View
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import coupon.selector.viewmodel.item.CouponItemWrapper
import app.core.base.data.cart.IShoppingCartDataManager

class ConfirmCouponClickListener(private val fragment: CouponSelectorFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val repo = fragment.viewModel.repository
        // A null list is treated as empty, so both ids are set to 0 and the points map is empty.
        val coupons = fragment.viewModel.mutableCoupons.value ?: listOf()

        val selectedCoupon = coupons
            .filterIsInstance<CouponItemWrapper.SelectableCouponItem>()
            .firstOrNull { it.isSelected }
        if (selectedCoupon != null) {
            repo.shoppingCartDataManager.setCouponId(selectedCoupon.id)
        } else {
            repo.shoppingCartDataManager.setCouponId(0)
        }
        repo.shoppingCartDataManager.setCouponPoints(
            coupons.filterIsInstance<CouponItemWrapper.CouponPointsItem>()
                .associateTo(HashMap<Long, Boolean>()) { it.id to it.isChecked }
        )
        val selectedCode = coupons
            .filterIsInstance<CouponItemWrapper.CouponCodeItem>()
            .firstOrNull { it.isSelected }
        if (selectedCode != null) {
            repo.shoppingCartDataManager.setCouponCodeId(selectedCode.id)
        } else {
            repo.shoppingCartDataManager.setCouponCodeId(0)
        }
        // Recalculation is requested only after all three values are stored, so it sees the
        // complete selection.
        repo.shoppingCartDataManager.update(IShoppingCartDataManager.UpdateType.Calculate)
        fragment.activity?.onBackPressed()
    }
}
