/*
 * Runs the removal in the owner's viewModelScope, so it stops when that view model is cleared. Any
 * failure is reported and loading is posted as false; postValue lets this happen from any thread.
 */
package coupon.selector.viewmodel

import androidx.lifecycle.viewModelScope
import common.error.ErrorReporter
import kotlinx.coroutines.launch

/** Removes the referral code again and hands the cart that comes back to the handler. */
class RetryReferralCallback(private val handler: RemoveReferralCodeHandler) : () -> Unit {
    override fun invoke() {
        val owner = handler.owner
        owner.viewModelScope.launch {
            try {
                handler(owner.repository.removePromoCode())
            } catch (e: Throwable) {
                ErrorReporter.report(e)
                owner.loading.postValue(false)
            }
        }
    }
}
