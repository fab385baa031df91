/*
 * Configures a coupon RouteInfo by attaching a success listener and an args provider, both reading
 * the fragment, category key and tab held here.
 */
package app.coupon.main

import app.coupon.CouponTab
import app.router.RouteInfo
import com.torlanix.module.coupon.ui.main.CouponMainFragment

class CouponRouteInitializer(
    val fragment: CouponMainFragment,
    val categoryKey: String,
    val tab: CouponTab
) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setSuccessListener(TabBarInitializer(this))
        route.setRouteArgsProvider(ArgsProvider(this))
    }
}
