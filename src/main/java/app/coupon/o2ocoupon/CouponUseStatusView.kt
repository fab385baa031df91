/*
 * Declares callbacks for showing a coupon's use status, the outcome of a use attempt, errors and a
 * loading dialog.
 */
package app.coupon.o2ocoupon

import com.torlanix.data.model.php.PhpCouponUseStatus

interface CouponUseStatusView {
    fun showUseStatus(status: PhpCouponUseStatus)
    fun showUseResult(status: PhpCouponUseStatus, success: Boolean)
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun showUseSuccess()
    fun showUseFailed()
    fun showUseError(status: PhpCouponUseStatus)
}
