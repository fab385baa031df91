/*
 * Binds a quick-entry carousel block: padding and background from space info are recomputed on
 * every bind, but the card color, page data manager, indicator and pager are rebuilt only when a
 * different quickEntry object arrives. dataManager keeps the last built manager, and its module is
 * compared by identity to decide whether to rebuild. The adapter is created once, forwards item
 * clicks to the given listener, and drives an infinite pager.
 */
package app.cms.carousel.holder

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.R
import app.cms.CmsPageAdapter
import app.util3.setBackgroundFromInfo
import app.cms.carousel.adapter.CmsQuickEntryDataManager
import app.cms.carousel.adapter.CmsQuickEntryPagerAdapter
import app.cms.item.QuickEntryItem
import app.ui.theme.isValidColor
import com.torlanix.base.views.custom.InfinityViewPager
import com.torlanix.base.views.overflowindicator.OverflowIndicator

class QuickEntryViewHolder(itemView: View, onItemClickListener: CmsPageAdapter.QuickEntryListener) :
    BannerViewHolderBase<Any>(itemView) {
    private val cardView: CardView = itemView.findViewById(R.id.cmsQuickEntryCardView)
    private val viewPager: InfinityViewPager = itemView.findViewById(R.id.cmsQuickEntryViewPager)
    private val indicator: OverflowIndicator = itemView.findViewById(R.id.cmsQuickEntryViewPagerIndicator)
    private val pagerAdapter: CmsQuickEntryPagerAdapter
    /**
     * This is null until the first bind, so the first bind always rebuilds.
     */
    private var dataManager: CmsQuickEntryDataManager? = null

    init {
        pagerAdapter = CmsQuickEntryPagerAdapter()
        pagerAdapter.listener = onItemClickListener
        viewPager.isInfinite = true
    }

    override fun bind(data: Any) {
        val moduleData = data as QuickEntryItem
        val spaceInfo = moduleData.quickEntry.cmsSpaceInfo
        // When the title is turned on, a custom top padding is skipped.
        val isSmall = moduleData.quickEntry.title.isTurnOn()
        // Default padding is 10dp minus 4 on the sides and 5dp minus 4 vertically; at density 2.0
        // that is 16px and 6px.
        var left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, itemView.resources.displayMetrics).toInt() - 4
        var right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, itemView.resources.displayMetrics).toInt() - 4
        var bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, itemView.resources.displayMetrics).toInt() - 4
        var top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, itemView.resources.displayMetrics).toInt() - 4
        if (null != spaceInfo) {
            itemView.setBackgroundFromInfo(spaceInfo)
            val height = itemView.resources.displayMetrics.heightPixels
            val width = itemView.resources.displayMetrics.widthPixels
            // Example of a percentage: a 2000px-high screen with paddingBottom 3 gives 2000 * 3 /
            // 100 - 4 = 56px. Null fields keep their defaults.
            if (spaceInfo.spacingSetting.equals("custom", true)) {
                // Custom paddings are percentages of the screen size
                spaceInfo.paddingLeft?.also { padding ->
                    left = width * padding / 100 - 4
                }
                spaceInfo.paddingRight?.also { padding ->
                    right = width * padding / 100 - 4
                }
                spaceInfo.paddingTop?.also { padding ->
                    if (!isSmall) {
                        top = height * padding / 100 - 4
                    }
                }
                spaceInfo.paddingBottom?.also { padding ->
                    bottom = height * padding / 100 - 4
                }
            }
            itemView.setPadding(left, top, right, bottom)
        }
        // This is an identity check, not equality: an equal but newly created module still
        // rebuilds, while rebinding the same object keeps the current page and pager state.
        if (moduleData.quickEntry !== dataManager?.module) {
            // Color.parseColor runs only on values that pass isValidColor; all other values fall
            // back to white.
            if (moduleData.quickEntry.backgroundColor.isValidColor()) {
                cardView.setCardBackgroundColor(
                    Color.parseColor(moduleData.quickEntry.backgroundColor)
                )
            } else {
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.cms_color_white
                    )
                )
            }
            val dataManager = CmsQuickEntryDataManager(moduleData.quickEntry)
            pagerAdapter.dataManager = dataManager
            // The indicator shows only when there is more than one page.
            if (dataManager.pageCount() > 1) {
                indicator.setVisibility(View.VISIBLE)
            } else {
                indicator.setVisibility(View.GONE)
            }
            this.dataManager = dataManager
            viewPager.adapter = pagerAdapter
            // A rebuild restarts the pager at position 0 before the indicator is attached.
            viewPager.startPosition = 0
            indicator.attachToViewPager(viewPager)
        }
    }
}
