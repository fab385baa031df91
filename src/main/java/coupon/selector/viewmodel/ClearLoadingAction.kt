/*
 * Callable that posts false to the view model's loading value.
 */
package coupon.selector.viewmodel

class ClearLoadingAction(private val viewModel: CouponSelectorViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loading.postValue(false)
    }
}
