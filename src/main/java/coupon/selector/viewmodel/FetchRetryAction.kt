/*
 * A callable that restarts the coupon fetch and then posts loading as false.
 */
package coupon.selector.viewmodel

internal class FetchRetryAction(private val viewModel: CouponSelectorViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.fetchCouponSelectorData()
        viewModel.loading.postValue(false)
    }
}
