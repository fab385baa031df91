/*
 * Redeems a promo code inside a coroutine and reports the outcome through the view model's
 * LiveData events. On an API0001 return code it first posts a ShowKeyInEvent. For promo code type
 * ordinals 2 and 3 it then hands off to dispatchPromoCode, and for any other type to
 * handleDispatchResponse. Other return codes post the server message, or an empty string when that
 * is null, as an error. A thrown error posts the dispatch-failure toast.
 */
package coupon.selector.viewmodel

import app.shoppingcart.module.R
import app.api.ApiReturnCode
import app.util4.handleError

class DispatchCouponCoroutine(
    private val logErrors: Boolean,
    private val viewModel: CouponSelectorViewModel,
    private val promoCode: String
) {
    suspend fun dispatch() {
        try {
            val response = viewModel.repository.dispatchCode(promoCode)
            if (ApiReturnCode.from(response?.returnCode) == ApiReturnCode.API0001) {
                viewModel.navigationEvent.postValue(ShowKeyInEvent())
                val promoCodeType = response?.dispatchResult?.promoCodeType
                if (promoCodeType != null && (promoCodeType.ordinal == 2 || promoCodeType.ordinal == 3)) {
                    viewModel.dispatchPromoCode(promoCode)
                    return
                }
                viewModel.handleDispatchResponse(response)
            } else {
                viewModel.errorMessage.postValue(
                    ErrorMessageEvent(response?.message ?: "")
                )
            }
        } catch (ex: Throwable) {
            if (logErrors) {
                handleError(ex)
            }
            viewModel.successMessage.postValue(
                ToastEvent(
                    viewModel.repository.context.getString(R.string.shoppingcart_coupon_selector_dispatch_fail)
                )
            )
        } finally {
            // This runs on every path, including the early return and the catch, so loading is set
            // back to false.
            viewModel.loading.postValue(false)
        }
    }
}
