/*
 * Callable that asks the view model to reload its coupons.
 */
package coupon.selector.viewmodel

class ReloadCouponsAction(private val viewModel: CouponSelectorViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reloadCoupons()
    }
}
