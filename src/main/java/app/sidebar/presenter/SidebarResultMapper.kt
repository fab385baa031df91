package app.sidebar.presenter

import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import io.reactivex.functions.Function

/** The sidebar's coupon list in the app's coupon model. */
object SidebarResultMapper : Function<Android_getSidebarQuery.CouponList, PhpCouponList> {
    override fun apply(couponList: Android_getSidebarQuery.CouponList): PhpCouponList = PhpCouponList(couponList)
}
