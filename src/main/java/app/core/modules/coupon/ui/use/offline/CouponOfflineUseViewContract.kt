/*
 * Keeps the presenter free of Android view types: it sees only these four calls, which
 * CouponOfflineUseView implements.
 */
package app.core.modules.coupon.ui.use.offline

import com.torlanix.data.model.ecoupon.ECouponUsingListData
import com.torlanix.data.model.ecoupon.ECouponVerifyData

/**
 * What the offline-use presenter tells its screen: the coupon's code to show in the store, the
 * coupon's use history, a loading state and a failure.
 */
interface CouponOfflineUseViewContract {
    fun showLoading(loading: Boolean)
    fun showVerifyCode(data: ECouponVerifyData)
    fun showHistory(history: List<ECouponUsingListData>)
    fun showError(message: String)
}
