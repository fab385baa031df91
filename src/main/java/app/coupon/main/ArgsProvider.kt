/*
 * Builds the route arguments bundle from the owner's tab, using the view model's selected category
 * key when set and otherwise the route's own.
 */
package app.coupon.main

import android.os.Bundle

class ArgsProvider(private val owner: CouponRouteInitializer) : () -> Bundle {
    override fun invoke(): Bundle {
        val tab = owner.tab
        val categoryKey = owner.fragment.viewModel.selectedTab.value?.categoryKey
            ?: owner.fragment.couponRoute.categoryKey

        return tab.createArgs(categoryKey)
    }
}
