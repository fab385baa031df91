/*
 * Holds the coupon selector state, which is a coupon list loaded through the repository, a loading
 * flag, and one-shot events that observers turn into dialogs, messages and back presses.
 * fetchCouponSelectorData loads coupons in viewModelScope, and reloadCoupons hands a fetch to the
 * repository's login router. dispatchPromoCode validates a promo code, stores it in PromoCodePrefs
 * and the cart manager, and asks for a Calculate update. handleDispatchResponse either reloads
 * coupons or shows the server's message in a dialog.
 */
package coupon.selector.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiReturnCode
import app.livedata.SingleEventLiveData
import app.core.base.data.cart.IShoppingCartDataManager
import app.preferences.PromoCodePrefs
import app.shoppingcart.module.R
import com.torlanix.data.model.ecoupon.DispatchCodeResponse
import com.torlanix.data.model.ecoupon.DispatchCodeType
import common.error.ErrorReporter
import coupon.selector.viewmodel.data.model.CouponItem
import coupon.selector.viewmodel.data.model.CouponSelectorRequest
import kotlinx.coroutines.launch
import price.format.PriceFormatHelper
import java.math.BigDecimal

class CouponSelectorViewModel(
        val repository: CouponSelectorRepository
) : ViewModel() {
    /**
     * Internal mutable backing for coupons, which exposes the same data read-only.
     */
    internal val mutableCoupons = MutableLiveData<List<CouponItem>>()
    val coupons: LiveData<List<CouponItem>> = mutableCoupons

    /**
     * Left mutable so FetchRetryAction and the key-in click can set the spinner; views observe
     * isLoading.
     */
    val loading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = loading

    val successMessage = SingleEventLiveData<SuccessMessage>()
    val errorMessage = SingleEventLiveData<ErrorMessage>()
    val confirmDialog = SingleEventLiveData<ConfirmDialogItem>()
    val messageDialog = SingleEventLiveData<ConfirmDialogItem>()
    val backEvent = SingleEventLiveData<LoginDismissAction>()
    val navigationEvent = SingleEventLiveData<NavigationEvent>()

    /**
     * A failed fetch is reported and leaves the previous list in place, and the finally block
     * clears loading whether the fetch succeeds or fails.
     */
    fun fetchCouponSelectorData() {
        loading.postValue(true)

        viewModelScope.launch {
            try {
                val data = repository.fetchCoupons(CouponSelectorRequest(repository.context))
                mutableCoupons.value = data
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            } finally {
                loading.postValue(false)
            }
        }
    }

    fun reloadCoupons() {
        loading.postValue(true)

        // LoginRouter is given a callback that starts the fetch and then posts false.
        repository.loginRouter.execute(LoginRouter(repository) {
            fetchCouponSelectorData()
            loading.postValue(false)
        })
    }

    /**
     * Suspending, so callers must run it inside a coroutine. The return code picks the branch, and
     * a Success whose data is not matched posts no event.
     */
    suspend fun dispatchPromoCode(code: String) {
        val response = repository.calculatePromoCode(code)
        val validationInfo = response?.data
        when (ApiReturnCode.from(response?.returnCode)) {
            ApiReturnCode.Success -> {
                if (validationInfo?.isMatched == true) {
                    // A missing pool group id becomes an empty string.
                    val poolGroupId = response?.data?.poolGroupId ?: ""
                    // The code and pool id go to both the prefs and the cart manager before the
                    // Calculate update is requested.
                    with(PromoCodePrefs(repository.context)) {
                        promoCode = code
                        promoCodePoolGroupId = poolGroupId
                        repository.shoppingCartDataManager.setPromoCode(code, poolGroupId)
                        repository.shoppingCartDataManager.update(IShoppingCartDataManager.UpdateType.Calculate)
                    }

                    // When coupons can still be used, a success message is posted and the screen
                    // goes back at once. Otherwise the back event is posted only when the dialog
                    // item's action runs.
                    if (validationInfo?.canUseECoupon == true) {
                        successMessage.postValue(SuccessMessage(repository.context.getString(R.string.shoppingcart_coupon_selector_dispatch_referral_code_success)))
                        backEvent.postValue(LoginDismissAction())
                    } else {
                        val message = repository.context.getString(R.string.shoppingcart_coupon_selector_dispatch_referral_code_success_without_promotion)
                        messageDialog.postValue(ConfirmDialogItem(message) {
                            backEvent.postValue(LoginDismissAction())
                        })
                    }
                }
            }
            // A missing reachPrice falls back to zero and is formatted with a currency symbol. Any
            // other return code shows the server message, or an empty string when there is none.
            ApiReturnCode.ReachPriceWithPromotionError -> {
                val reachPrice = validationInfo?.reachPrice ?: BigDecimal.ZERO
                val reachPriceString = PriceFormatHelper.parse(reachPrice).apply {
                    showCurrencySymbol = true
                }.toString()
                val message = repository.context.getString(R.string.shoppingcart_coupon_selector_dispatch_referral_code_not_match_price, reachPriceString)
                errorMessage.postValue(ErrorMessage(message))
            }
            else -> errorMessage.postValue(ErrorMessage(response?.message ?: ""))
        }
    }

    fun handleDispatchResponse(checkResponse: DispatchCodeResponse?) {
        val checkMessage = checkResponse?.message
        val promoCodeType = checkResponse?.dispatchResult?.promoCodeType
        when {
            // Success needs an empty or null message together with an ECoupon or ShippingCoupon
            // type. For example, ECoupon with message "x" goes to the dialog, whose action is
            // ReloadCouponsAction. A null response also goes to the dialog, with an empty message.
            checkMessage.isNullOrEmpty() && (promoCodeType == DispatchCodeType.ECoupon || promoCodeType == DispatchCodeType.ShippingCoupon) -> {
                reloadCoupons()
                successMessage.postValue(SuccessMessage(repository.context.getString(R.string.shoppingcart_coupon_selector_dispatch_ecoupon_success)))
            }
            else -> messageDialog.postValue(ConfirmDialogItem(checkResponse?.message
                    ?: "", ReloadCouponsAction(this)))
        }
    }

}
