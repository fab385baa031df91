/*
 * Lays out related works as a swipeable pager of three-item pages with a dot indicator beneath it.
 * The init block inflates the layout into this view, and the lazy lookups find the pager and
 * indicator on first use in setRelatedWorks. Each call builds new pages and a new adapter, which
 * replace whatever was shown before.
 */
package com.torlanix.staffboarddetail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torlanix.shop.s039996.R
import app.core.staffboard.RelatedWorksPagerAdapter
import app.talrebex.IxroRixItemCallback
import app.core.staffboard.views.RelatedWorksPageView
import com.torlanix.base.views.overflowindicator.OverflowIndicator
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem

class IxroRixRelatedWorksView(
    context: Context, attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {
    private val viewPager: RelatedWorkViewPager by lazy { findViewById(R.id.pager_related_works) }
    private val dotIndicator: OverflowIndicator by lazy { findViewById(R.id.related_works_dot_indicator) }

    // Groups the works into pages of three items each.
    internal fun setRelatedWorks(
        relatedWorks: List<CmsIxroRixItem>,
        itemClickListener: IxroRixItemCallback,
        isFixRatio: Boolean = true
    ) {
        val pages = mutableListOf<RelatedWorksPageView>()
        for (i in relatedWorks.indices step 3) {
            val pageView = RelatedWorksPageView(context)
            pageView.setItemClickListener(itemClickListener)
            // When a page's last index would reach or pass the end, the page takes the remainder
            // from the tail. With seven works, indices 0–2 and 3–5 are sliced; then i is 6, 8 ≥ 7,
            // and takeLast(7 % 3 = 1) yields the seventh work.
            if (i + 2 >= relatedWorks.size) {
                val lastNum = relatedWorks.size % 3
                val lastIntRange = relatedWorks.takeLast(lastNum)
                pageView.setItems(lastIntRange, isFixRatio)
            } else {
                val intRange = i..(i + 2)
                pageView.setItems(relatedWorks.slice(intRange), isFixRatio)
            }
            pages.add(pageView)
        }
        val pagerAdapter =
            RelatedWorksPagerAdapter(context, pages)
        viewPager.adapter = pagerAdapter
        dotIndicator.setViewPager(viewPager)
    }

    init {
        View.inflate(context, R.layout.staff_board_related_work_view, this)
    }
}
