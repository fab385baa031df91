/*
 * Binds a promotion carousel block: it casts the data to ActivityBItem, sets padding from its
 * space info, colors the footer, refills the pager adapter with the promotion list and wires the
 * footer click. The adapter is built once per holder and reused, so each bind replaces its
 * contents instead of creating a new one. PromotionFooterClickListener reads clickListener back
 * from this holder to reach the adapter context.
 */
package app.cms.carousel.holder

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.R
import app.cms.CmsPageAdapter
import app.util3.setBackgroundFromInfo
import app.cms.carousel.adapter.CmsPromotionPagerAdapter
import app.cms.item.ActivityBItem
import app.ui.theme.CmsColor
import app.ui.theme.tintCompoundDrawables
import com.torlanix.base.views.custom.InfinityViewPager
import com.torlanix.base.views.overflowindicator.OverflowIndicator

class PromotionViewHolder(view: View, onCmsPromotionClickListener: CmsPageAdapter.PromotionListener) :
    BannerViewHolderBase<Any>(view) {
    val clickListener = onCmsPromotionClickListener
    private val viewPager: InfinityViewPager = view.findViewById(R.id.cmsPromotionItemViewPager)
    private val indicator: OverflowIndicator = view.findViewById(R.id.cmsPromotionItemViewpagerIndicator)
    private val footerLayout: ConstraintLayout = view.findViewById(R.id.cmsPromotionFooterLayout)
    /**
     * This is declared after clickListener so that property is already set when the adapter is
     * built; placed above it, the adapter would receive null.
     */
    private val pagerAdapter = CmsPromotionPagerAdapter(clickListener)
    private val footerText: TextView = view.findViewById(R.id.cmsPromotionFooterText)
    private val cardView: CardView = view.findViewById(R.id.cardView)

    init {
        viewPager.adapter = pagerAdapter
    }

    override fun bind(data: Any) {
        val promotionData = data as ActivityBItem
        val spaceInfo = promotionData.activity.cmsSpaceInfo
        // When the title is turned on, a custom top padding is ignored and top keeps its default.
        val isSmall = promotionData.activity.title.isTurnOn()
        // Defaults are 10dp on the sides and 5dp vertically, each minus 4 pixels; at density 3.0
        // this gives 30 - 4 = 26px and 15 - 4 = 11px.
        var left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, itemView.resources.displayMetrics).toInt() - 4
        var right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, itemView.resources.displayMetrics).toInt() - 4
        var bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, itemView.resources.displayMetrics).toInt() - 4
        var top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, itemView.resources.displayMetrics).toInt() - 4
        if (null != spaceInfo) {
            itemView.setBackgroundFromInfo(spaceInfo)
            val height = itemView.resources.displayMetrics.heightPixels
            val width = itemView.resources.displayMetrics.widthPixels
            // Custom values replace the defaults and still subtract 4: a 1080px-wide screen with
            // paddingLeft 5 gives 1080 * 5 / 100 - 4 = 50px. A null field keeps its default.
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
            // Without spaceInfo, neither the background nor the padding is touched.
            itemView.setPadding(left, top, right, bottom)
        }
        // The text and its compound drawables get the same regularBlue color, passed through
        // CmsColor.resolveColor.
        footerText.setTextColor(
            CmsColor.getInstance().resolveColor(
                ResourcesCompat.getColor(
                    itemView.context.resources,
                    app.R.color.cms_color_regularBlue,
                    null
                )
            )
        )
        footerText.tintCompoundDrawables(
            CmsColor.getInstance().resolveColor(
                itemView.context.resources.getColor(
                    R.color.cms_color_regularBlue
                )
            )
        )
        // The list is cleared before it is refilled so promotions from an earlier bind do not
        // remain; notifyDataSetChanged follows the change.
        pagerAdapter.dataHolder = promotionData
        pagerAdapter.promotions.clear()
        pagerAdapter.promotions.addAll(promotionData.activity.cmsPromotionList)
        pagerAdapter.notifyDataSetChanged()
        // The adapter is set again before the indicator is attached, so the indicator sees the new
        // list.
        viewPager.adapter = pagerAdapter
        indicator.attachToViewPager(viewPager)

        footerLayout.setOnClickListener(PromotionFooterClickListener(this, promotionData))
    }
}
