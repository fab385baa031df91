/*
 * Serves prebuilt page views to a ViewPager. Each page view is itself the key object, so
 * isViewFromObject compares identity.
 */
package app.core.staffboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.core.staffboard.views.RelatedWorksPageView

/**
 * Pages of the related works pager, each an already built page view.
 */
class RelatedWorksPagerAdapter(
    private val context: Context,
    private val pages: List<RelatedWorksPageView>
) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        // addView throws if the page still has a parent, so destroyItem must remove the page
        // before the same page is shown again.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
