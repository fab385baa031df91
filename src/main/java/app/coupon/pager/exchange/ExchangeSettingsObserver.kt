/*
 * Shows the exchange entry only when the display settings enable point-exchange e-coupons and the
 * category is not shipping coupons. Any other result hides it, and so does an error.
 */
package app.coupon.pager.exchange

import app.coupon.CouponCategory
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import io.reactivex.observers.DisposableSingleObserver

class ExchangeSettingsObserver(private val presenter: ExchangePresenterImpl) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(o: Any) {
        // The single must emit VIPMemberDisplaySettingsData, or this cast throws.
        val data = o as VIPMemberDisplaySettingsData
        if (data.IsShowPointExchangeECoupon && presenter.type != CouponCategory.SHIPPING_COUPON) {
            presenter.mView.show()
            return
        }
        presenter.mView.hide()
    }

    override fun onError(e: Throwable) {
        presenter.mView.hide()
    }
}
