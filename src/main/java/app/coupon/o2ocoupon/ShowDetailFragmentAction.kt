/*
 * Sets three FragmentNavigator fields and returns nothing. ShowDetailFragmentBlock registers it as
 * a route's success listener, so this setup runs only on that route's success path.
 */
package app.coupon.o2ocoupon

import app.coupon.R
import app.router.navigation.FragmentNavigator
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment

/**
 * Adds ShopCouponDetailFragment to the back stack inside content_frame.
 */
object ShowDetailFragmentAction : Function1<FragmentNavigator, Unit> {
    override fun invoke(nav: FragmentNavigator) {
        nav.backStackName = ShopCouponDetailFragment::class.java.simpleName
        nav.replaceId = R.id.content_frame
        nav.transitionType = FragmentNavigator.FragmentTransition.AddStack
    }
}
