/*
 * Serves prebuilt page views to a ViewPager, using each view itself as its page key.
 */
package app.transaction.model

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages the loyalty point tabs; a page's index in [pages] is its tab's index. */
class LoyaltyPointPagerAdapter : PagerAdapter() {
    /**
     * Filled by the caller; after a change, notifyDataSetChanged is needed for the pager to see
     * it.
     */
    val pages = ArrayList<View>()

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This only detaches the view; it stays in pages and is added again when the pager asks.
        container.removeView(`object` as View)
    }
}
