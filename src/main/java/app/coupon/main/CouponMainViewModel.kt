/*
 * Turns a tab name and category key into a CouponRoute and publishes it through selectedTab
 * LiveData.
 */
package app.coupon.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coupon.CouponRoute
import app.coupon.CouponTab

class CouponMainViewModel : ViewModel() {

    val selectedTab: MutableLiveData<CouponRoute> = MutableLiveData()

    fun selectTab(tabName: String?, categoryKey: String?) {
        // Null or unknown names fall back to the coupon list, the same as "list".
        val tab = when (tabName) {
            "ecouponhistory" -> CouponTab.History
            "myecoupon" -> CouponTab.MyCoupon
            "list" -> CouponTab.CouponList
            else -> CouponTab.CouponList
        }
        // For example, selectTab(null, null) yields CouponRoute(CouponList, "ecoupon").
        val category = categoryKey ?: "ecoupon"

        selectedTab.value = CouponRoute(tab, category)
    }

}
