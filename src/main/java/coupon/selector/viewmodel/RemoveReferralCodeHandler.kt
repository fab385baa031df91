/*
 * Handles the cart returned after a referral code is removed. A return code with ordinal 19 raises
 * a confirm dialog whose RetryReferralCallback wraps this same handler. Any other result refetches
 * the selector data, shows a success toast and clears loading.
 */
package coupon.selector.viewmodel

import app.shoppingcart.module.R
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import app.api.ApiReturnCode

class RemoveReferralCodeHandler(val owner: CouponSelectorViewModel) : (ShoppingCartV4) -> Unit {
    override fun invoke(result: ShoppingCartV4) {
        // A return code that ApiReturnCode.from maps to null yields a null ordinal and falls into
        // the else branch.
        when (ApiReturnCode.from(result.returnCode)?.ordinal) {
            19 -> {
                owner.confirmDialog.postValue(
                    ConfirmRemoveReferralEvent(
                        message = result.message,
                        callback = RetryReferralCallback(this)
                    )
                )
            }
            else -> {
                owner.fetchCouponSelectorData()
                owner.successMessage.postValue(
                    ToastEvent(
                        owner.repository.context.getString(R.string.shoppingcart_coupon_selector_remove_referral_code_success)
                    )
                )
                owner.loading.postValue(false)
            }
        }
    }
}
