/*
 * Built with the coupon id and how the screen was opened, it schedules one request on the main
 * thread. That request either reads the serial numbers of a coupon already used or uses the coupon
 * now. The request runs on the IO scheduler. The loading dialog is shown before it and hidden on
 * either outcome, and showStatus chooses which view method renders the answer. The
 * CouponDetailArgs methods hand the screen its arguments back, and clearArguments cancels the
 * request.
 */
package app.core.module.coupon.ui.using

import app.coupon.o2ocoupon.CouponDetailArgs
import app.coupon.o2ocoupon.CouponUseStatusView
import app.core.module.coupon.CouponTypeHelper
import com.torlanix.data.model.php.PhpCouponUseStatus
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Uses a shop coupon as soon as the screen is built (or, for a coupon already used, reads its
 * serial numbers again) and shows the result: the code or barcodes to show at the counter, the
 * FamiPort instructions, or the server's reason when it cannot be used.
 */
class ShopCouponUsingPresenter(
    private val couponUseStatusView: CouponUseStatusView,
    private val couponId: Long,
    private val isAlreadyUsed: Boolean,
    private val couponType: String
) : CouponDetailArgs {

    private var request: Disposable? = null

    init {
        // built in the screen's onCreateView before it finds its views: the use starts once the view is up
        AndroidSchedulers.mainThread().scheduleDirect { useCoupon() }
    }

    private fun useCoupon() {
        couponUseStatusView.showLoadingDialog()
        val api = TorlaNixApiClient.api2Service
        val source = if (isAlreadyUsed) api.getCouponSerialNumber(couponId) else api.useCoupon(couponId, null, null)
        request = source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                couponUseStatusView.hideLoadingDialog()
                showStatus(status)
            }, {
                couponUseStatusView.hideLoadingDialog()
                couponUseStatusView.showUseFailed()
            })
    }

    private fun showStatus(status: PhpCouponUseStatus) {
        // Any status other than "success", or a success without coupon data, goes to the generic
        // status view together with the server's answer.
        if (status.status != "success" || status.coupon == null) {
            couponUseStatusView.showUseStatus(status)
            return
        }
        val type = status.coupon.serial_number_origin_type
        when {
            // Checked first: a family-type coupon needs its first serial number, so a success
            // without one is shown as an error.
            CouponTypeHelper.isBarcodeTypeFour(type) && status.coupon.serial_number1.isNullOrEmpty() ->
                couponUseStatusView.showUseError(status)
            // The code type and the one-to-three barcode types get the banner; any other type, for
            // example an unknown one, gets only the plain success view.
            CouponTypeHelper.isCodeType(type) || CouponTypeHelper.barcodeCount(type) > 0 ->
                couponUseStatusView.showUseResult(status, isFromLink())
            else -> couponUseStatusView.showUseSuccess()
        }
    }

    override fun getCouponIdArg(): Long = couponId

    /** Opened from a shared link, the screen only shows the code; the member did not use it here. */
    override fun isFromLink(): Boolean = couponType.equals("link", ignoreCase = true)

    /**
     * An empty source string is reported as null.
     */
    override fun getSource(): String? = couponType.ifEmpty { null }

    /** Drops the request still running, so a screen shown again does not get an old result. */
    override fun clearArguments() {
        request?.dispose()
        request = null
    }
}
