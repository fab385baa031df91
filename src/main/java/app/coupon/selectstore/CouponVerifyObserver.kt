/*
 * Handles the result of a point-exchange request for the store-selection fragment. On the API0001
 * return code it stores the returned slave id and marks the fragment's location coupon used and
 * unavailable. It then shows a coupon operation dialog wired to a CouponActionCallback. Any other
 * code shows a no-cancel dialog with the server message. Both branches hide the fragment's
 * progress, and an error reports the exception before hiding it.
 */
package app.coupon.selectstore

import app.api.ApiReturnCode
import app.base.observer.BaseObserver
import app.coupon.ui.dialog.CouponOperationDialog
import app.support.error.ErrorReporter
import app.ui.theme.showNoCancelDialog
import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode
import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment

class CouponVerifyObserver(private val fragment: CouponSelectStoreWebViewFragment) : BaseObserver() {

    override fun onError(e: Throwable) {
        ErrorReporter.report(e)
        fragment.hideProgress()
    }

    override fun onNext(t: Any?) {
        // A null result gives a null return code, which falls to the else branch.
        val mPointExchangeReturnCode = t as ExchangePointCouponReturnCode?
        val returnCode = mPointExchangeReturnCode?.returnCode
        when (returnCode) {
            ApiReturnCode.API0001.name -> {
                CouponSelectStoreWebViewFragment.getLocationArgs(fragment).slaveId = mPointExchangeReturnCode!!.eCouponSlaveId
                CouponSelectStoreWebViewFragment.getLocationArgs(fragment).isUsed = true
                CouponSelectStoreWebViewFragment.getLocationArgs(fragment).isAvailable = false
                val coupon = CouponSelectStoreWebViewFragment.getLocationArgs(fragment)
                val message = mPointExchangeReturnCode.message
                val actionCallback = CouponActionCallback(fragment, message, coupon)
                val context = fragment.context!!
                CouponOperationDialog(context, coupon, EmptyCouponCallback(), actionCallback).show()
            }
            else -> showNoCancelDialog(fragment.context, mPointExchangeReturnCode?.message, null)
        }
        fragment.hideProgress()
    }
}
