package app.sidebar.presenter

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import io.reactivex.functions.Function

/** The part of the sidebar query's data that the side menu reads: its coupon list (empty when absent). */
object SidebarAttributesMapper : Function<Android_getSidebarQuery.Data, Android_getSidebarQuery.CouponList> {
    override fun apply(data: Android_getSidebarQuery.Data): Android_getSidebarQuery.CouponList =
        data.couponList ?: Android_getSidebarQuery.CouponList(feed = null)
}
