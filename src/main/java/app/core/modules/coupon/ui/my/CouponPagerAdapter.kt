/*
 * Feeds the my-coupon view pager from a list of tab items. The page count and titles come straight
 * from the list. Each page fragment is instantiated by class name through the fragment manager's
 * FragmentFactory, with the item's bundle as its arguments.
 */
package app.core.modules.coupon.ui.my

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the my-coupon screen; each page is created by class name with the bundle of its item.
 */
class CouponPagerAdapter(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    val items: ArrayList<CouponTabItem>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = items.size

    /**
     * The item's own Bundle object is set as the new fragment's arguments; it is not copied here.
     */
    override fun getItem(position: Int): Fragment =
        fragmentManager.fragmentFactory.instantiate(activity.classLoader, items[position].fragmentName).apply {
            arguments = items[position].bundle
        }

    /**
     * Returns the item's title at that position unchanged.
     */
    override fun getPageTitle(position: Int): CharSequence = items[position].title
}
