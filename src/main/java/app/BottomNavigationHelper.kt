/*
 * Decides whether an activity's bottom navigation bar is shown and which tab it marks, keeping the
 * selected tab's view id in shared preferences. updateBottomNavVisibility hides the bar for a
 * fixed set of activities and current fragments, and shows it otherwise. syncSelectedTab first
 * saves a tab for the current fragment through saveSelectedTab, then reads it back through
 * getSelectedTab. So the bar shows the last stored tab even when the current fragment maps to
 * none. With a null activity or no bar view, every method here leaves the screen unchanged.
 */
package app

import com.torlanix.TorlaNixApp
import android.app.Activity
import android.content.Context
import android.view.View
import app.bottomnav.BottomNavigationTab
import app.shop.bottomnav.BottomNavItem
import app.base.android.ext.getCurrentFragment
import app.util4.getCurrentFragmentClassNameById as getCurrentFragmentClassName
import com.torlanix.installment.BankListFragment
import com.torlanix.brivanor.BrivanorSettingFragment
import com.torlanix.brivanor.BrivanorStoreMemberBindingFragment
import com.torlanix.brivanor.v2.BrivaNorFragmentV2
import com.torlanix.brivanor.v2.level.MemberLevelDescriptionFragment
import com.torlanix.product.deliverypayment.PayPromotionWebViewFragment
import com.torlanix.px.selectstore.SelectRetailStoreActivity
import com.torlanix.px.selectstore.pickupmap.RetailStorePickupMap
import com.torlanix.search.SearchPageFragment
import com.torlanix.settings.referee.LocationRefereeListFragment
import com.torlanix.settings.referee.RefereeEmployeeListFragment
import com.torlanix.shopapp.ShopMainFragmentV2
import com.torlanix.trace.pager.TraceListTabFragment
import com.torlanix.views.NyBottomNavigationView
import com.torlanix.web.MemberRightFragment
import com.torlanix.web.PrivacyFragment
import com.torlanix.web.PxWebViewActivityPageFragment
import com.torlanix.web.webStrategy.PxWebViewWithControlsFragment

object BottomNavigationHelper {

    /**
     * Branches are checked in order and the first match hides the bar. The activity is compared by
     * class name with names from the application's member info, and the current fragment by class
     * name or by type. A branch also matches when both sides are null, because Kotlin == treats
     * two nulls as equal.
     */
    fun updateBottomNavVisibility(activity: Activity?, isBottomNavigationHidden: Boolean) {

        if (isBottomNavigationHidden) {
            hideBottomNav(activity)
        } else if (activity?.componentName?.className == TorlaNixApp.getIApplication().memberInfo?.homeActivityName) {
            hideBottomNav(activity)
        } else if (activity?.componentName?.className == TorlaNixApp.getIApplication().memberInfo?.brivaNorActivityName) {
            hideBottomNav(activity)
        } else if (activity?.componentName?.className == SelectRetailStoreActivity::class.java.name) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragmentClassName() == TorlaNixApp.getIApplication().memberInfo?.shoppingCartActivityName) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragmentClassName() == TorlaNixApp.getIApplication().memberInfo?.searchActivityName) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragmentClassName() == TorlaNixApp.getIApplication().loginApplication?.loginManager?.loginMainClass?.name) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is MemberLevelDescriptionFragment) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is MemberRightFragment) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is PrivacyFragment) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is BankListFragment) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is LocationRefereeListFragment) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is RefereeEmployeeListFragment) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is BrivanorSettingFragment) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is BrivanorStoreMemberBindingFragment) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is PxWebViewWithControlsFragment) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is PxWebViewActivityPageFragment) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is RetailStorePickupMap) {
            hideBottomNav(activity)
        } else if (activity?.getCurrentFragment() is PayPromotionWebViewFragment) {
            hideBottomNav(activity)
        } else {
            // Reached only when no rule matched; the bar is set back to VISIBLE because an earlier
            // call may have left it GONE.
            activity?.findViewById<NyBottomNavigationView>(R.id.bottom_navigation_view)?.apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only four fragment types update the stored tab. Any other fragment leaves the last saved id
     * in place, and the bar is then set to that stored tab.
     */
    fun syncSelectedTab(activity: Activity?) {

        val currentFragment = activity?.getCurrentFragment()

        if (null != activity && currentFragment is SearchPageFragment) {
            saveSelectedTab(activity, R.id.navigation_search)
        } else if (null != activity && currentFragment is ShopMainFragmentV2) {
            saveSelectedTab(activity, R.id.navigation_home)
        } else if (null != activity && currentFragment is BrivaNorFragmentV2) {
            saveSelectedTab(activity, R.id.navigation_brivanor)
        } else if (null != activity && currentFragment is TraceListTabFragment) {
            saveSelectedTab(activity, R.id.navigation_trace)
        }

        if (activity != null) {
            activity.findViewById<NyBottomNavigationView>(R.id.bottom_navigation_view)?.apply {
                // valueOf maps by enum name, so every BottomNavigationTab name must exist in
                // BottomNavItem, otherwise it throws IllegalArgumentException.
                setSelectedItem(BottomNavItem.valueOf(getSelectedTab(activity).name))
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the bar also stops taking layout space.
     */
    fun hideBottomNav(activity: Activity?) {

        activity?.findViewById<NyBottomNavigationView>(R.id.bottom_navigation_view)?.apply {
            visibility = View.GONE
        }

    }

    /**
     * Turns the stored view id back into a tab. A missing key reads as the home id, and any
     * unrecognised id also falls through to HOME; for example, a stored navigation_brivanor id
     * gives MEMBER_ZONE.
     */
    fun getSelectedTab(context: Context): BottomNavigationTab {

        val pref =
            context.getSharedPreferences("BOTTOM_NAVIGATION_PREFERENCE", Context.MODE_PRIVATE)
        val selectedId =
            pref.getInt("BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ID", R.id.navigation_home)

        return if (selectedId == R.id.navigation_trace) {
            BottomNavigationTab.TRACE
        } else if (selectedId == R.id.navigation_shoppingcart) {
            BottomNavigationTab.SHOPPING_CART
        } else if (selectedId == R.id.navigation_search) {
            BottomNavigationTab.SEARCH
        } else if (selectedId == R.id.navigation_brivanor) {
            BottomNavigationTab.MEMBER_ZONE
        } else {
            BottomNavigationTab.HOME
        }
    }

    fun saveSelectedTab(context: Context, id: Int) {

        val pref =
            context.getSharedPreferences("BOTTOM_NAVIGATION_PREFERENCE", Context.MODE_PRIVATE)
        // commit writes to storage synchronously on the calling thread, and its boolean result is
        // ignored. The preference file name and key must match those used by getSelectedTab.
        pref.edit().putInt("BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ID", id).commit()
    }
}
