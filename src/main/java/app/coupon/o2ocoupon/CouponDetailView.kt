/*
 * Lists the UI callbacks CouponDetailPresenter calls: loading indicators, title and info, the one
 * action state chosen per load (take, use, sold out, not taken or first download), notices, errors
 * and share progress.
 */
package app.coupon.o2ocoupon

import com.torlanix.data.model.php.PhpCouponItem

interface CouponDetailView {
    fun showLoading()
    fun hideLoading()
    fun showNoData()
    fun showCouponTitle(item: PhpCouponItem)
    fun showCouponInfo(item: PhpCouponItem)
    fun showTakeButton()
    fun showUseButton(item: PhpCouponItem)
    fun showCouponSoldOut()
    fun showFirstDownloadButton()
    fun showFamilyNotice()
    fun showMemberCardHint()
    fun showTypeZeroHint()
    fun showCouponNotTaken(item: PhpCouponItem)
    fun showTakenState(item: PhpCouponItem)
    fun showErrorMessage(message: String)
    fun showShareLoading()
    fun hideShareLoading()
}
