/*
 * Runs the screen's two requests through CouponVerifyService and reports to a view contract. Each
 * request turns the loading indicator on first and off in both outcomes. Its subscription goes
 * into the shared disposables. Failures of either kind reach the view only as a message string.
 */
package app.core.modules.coupon.ui.use.offline

import app.config.AppConfig
import app.core.base.rx.CompositeDisposableHelper
import app.core.modules.coupon.verify.CouponVerifyService

/**
 * The offline-use screen's logic: loads the coupon's code for the store and the coupon's use
 * history, and hands them to the view.
 */
class CouponOfflineUsePresenter(
    private val view: CouponOfflineUseViewContract,
    private val disposables: CompositeDisposableHelper,
    private val couponId: Long,
    private val slaveId: Long,
    private val couponType: String,
    private val service: CouponVerifyService
) {

    fun loadCode() {
        view.showLoading(true)
        disposables.add(service.getVerifyCode(couponId, slaveId).subscribe({ result ->
            view.showLoading(false)
            val data = result.Data
            // The code is shown only when the return code matches and Data is present; a
            // successful reply without Data goes to showError.
            if (result.ReturnCode == SUCCESS && data != null) {
                view.showVerifyCode(data)
            } else {
                // A null message becomes an empty string, so showError always receives a non-null
                // value.
                view.showError(result.Message ?: "")
            }
        }, { error ->
            view.showLoading(false)
            view.showError(error.message ?: "")
        }))
    }

    fun loadHistory() {
        view.showLoading(true)
        // The shop comes from AppConfig.shopId, not from the constructor.
        disposables.add(service.getUsingHistory(AppConfig.shopId, couponId, slaveId, couponType).subscribe({ result ->
            view.showLoading(false)
            if (result.ReturnCode == SUCCESS) {
                // Null Data is passed on as an empty list, so the view shows its empty-history
                // line.
                view.showHistory(result.Data ?: emptyList())
            } else {
                view.showError(result.Message ?: "")
            }
        }, { error ->
            view.showLoading(false)
            view.showError(error.message ?: "")
        }))
    }

    private companion object {
        const val SUCCESS = "API0001"
    }
}
