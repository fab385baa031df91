/*
 * A Dagger factory for the offline-use view. Each get() asks all three factories again and builds
 * a new view, passing the activity, the controller and the string in that order.
 */
package app.core.modules.coupon.ui.use.offline

import android.app.Activity
import dagger.internal.Factory

/**
 * Builds the offline-use screen's view for its activity, brightness controller and opening tab.
 */
class CouponOfflineUseModule(
    private val activityFactory: Factory<Activity>,
    private val controllerFactory: Factory<BrightnessController>,
    private val fromFactory: Factory<String>
) : Factory<CouponOfflineUseView> {
    override fun get(): CouponOfflineUseView =
        CouponOfflineUseView(activityFactory.get(), controllerFactory.get(), fromFactory.get())
}
