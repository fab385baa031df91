/*
 * The presenter holds the coupon and its id. The screen reads them back through getCouponItem and
 * getCouponId. The auto-take flag, set through setAutoTake and read through isAutoTake, marks that
 * a take should follow a login.
 */
package app.common.modules.coupon.ui.detail

import android.content.Context
import com.torlanix.data.model.php.PhpCouponItem

/**
 * What the shop coupon detail screen asks of its presenter: load the coupon, take it (right away
 * after a login when a take was pending), share it, and format its dates.
 */
interface CouponDetailPresenterContract {
    fun loadCouponDetail()
    fun isLoggedIn(): Boolean
    fun formatDate(dateString: String): String
    fun clear()
    fun takeCoupon(item: PhpCouponItem)
    fun getCouponItem(): PhpCouponItem?
    fun setAutoTake(autoTake: Boolean)
    fun triggerShare(context: Context, shareText: String, iUrl: String, pageId: Int)
    fun isAutoTake(): Boolean
    fun getCouponId(): Long
}
