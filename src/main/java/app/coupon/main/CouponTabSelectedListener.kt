/*
 * Opens the coupon route for a tab whenever it is selected or reselected, looking it up by tab
 * position in the tabs list. Unselection does nothing. The tabs list needs an entry for every tab
 * position, or the lookup throws.
 */
package app.coupon.main

import com.google.android.material.tabs.TabLayout
import app.coupon.CouponTab
import com.torlanix.module.coupon.ui.main.CouponMainFragment

class CouponTabSelectedListener(
    private val fragment: CouponMainFragment,
    private val tabs: List<CouponTab>
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        fragment.openCouponRoute(tabs[tab.position])
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.openCouponRoute(tabs[tab.position])
    }
}
