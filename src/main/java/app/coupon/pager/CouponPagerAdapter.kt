/*
 * Feeds a pager with fragments described by PagerItem entries. Each fragment is created by class
 * name through the fragment manager's FragmentFactory and gets the item's bundle as its arguments.
 * Only the current fragment is resumed. A generation counter changes item ids after each data
 * change, so pages are rebuilt.
 */
package app.coupon.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CouponPagerAdapter(
    private val context: FragmentActivity,
    private val supportFragmentManager: FragmentManager,
    private val list: ArrayList<PagerItem>
) : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val items: List<PagerItem>
        get() = list

    override fun getCount(): Int = this.list.size

    override fun getItem(position: Int): Fragment {

        val fragmentFactory: FragmentFactory = supportFragmentManager.fragmentFactory
        return fragmentFactory.instantiate(
            context.classLoader,
            list[position].fragmentName
        )
            .apply {
                arguments = list[position].bundle
            }
    }

    override fun getPageTitle(position: Int): CharSequence = this.list[position].title

    /**
     * POSITION_NONE makes the pager drop every page on notifyDataSetChanged and request all items
     * again.
     */
    override fun getItemPosition(position: Any): Int = POSITION_NONE

    private var generation = 0L

    override fun notifyDataSetChanged() {
        // Incremented before super, so the ids asked for during the refresh already differ.
        generation++
        super.notifyDataSetChanged()
    }

    /**
     * The generation goes in the high 32 bits and the position in the low bits. After one change,
     * position 2 moves from id 2 to 4294967298, so a new fragment is created instead of the old
     * one being reused.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

}
