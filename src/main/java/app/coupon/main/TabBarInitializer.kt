/*
 * On route success, points the navigator at the coupon_main_fl container and sets its tag to the
 * owner's category key.
 */
package app.coupon.main

import com.torlanix.shop.s039996.R
import app.router.navigation.FragmentNavigator

class TabBarInitializer(private val owner: CouponRouteInitializer) :
    (FragmentNavigator) -> Unit {
    override fun invoke(navigator: FragmentNavigator) {
        navigator.replaceId = R.id.coupon_main_fl
        navigator.tag = owner.categoryKey
    }
}
