/*
 * Pager adapter that shows CMS promotions as pages, inflating one card per page, and loops them
 * when there is more than one. Callers fill promotions and set dataHolder. instantiateItem maps
 * the pager position back onto the list, fills the title, tag, date range and image, and attaches
 * a PromotionItemClickListener that carries the mapped index. Each page's view is its own key
 * object, which is how destroyItem and isViewFromObject find it.
 */
package app.cms.carousel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.torlanix.shop.s039996.R
import app.cms.CmsPageAdapter
import app.cms.item.ActivityBItem
import app.ui.product.CmsItemComponent
import app.util2.ImageLoader
import app.util.datetime.DateTimeRangeText
import app.ui.theme.CmsColor
import com.torlanix.data.model.cms.model.data.CmsPromotion
import com.torlanix.data.model.promotion.helper.PromotionDiscountUtils

class CmsPromotionPagerAdapter(clickListener: CmsPageAdapter.PromotionListener) : PagerAdapter(), CmsItemComponent {
    val promotions: MutableList<CmsPromotion> = ArrayList()
    val clickListener: CmsPageAdapter.PromotionListener

    /**
     * PromotionItemClickListener reads this on every click and looks up the index in its
     * activity.cmsPromotionList. It must therefore be set, and ordered like promotions, before any
     * page is tapped.
     */
    var dataHolder: ActivityBItem? = null

    init {
        this.clickListener = clickListener
    }

    override fun getPromotionCount(): Int {
        return promotions.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

    // A large page count lets the pager loop through the promotions
    override fun getCount(): Int {
        // With 0 or 1 promotions the count equals the list size, so a single page does not scroll.
        // With 3 promotions the count is 30000, and position 7 shows promotion 7 % 3 = 1.
        return if (getPromotionCount() <= 1) getPromotionCount() else 30000
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater: LayoutInflater = LayoutInflater.from(container.context)
        val view: View = inflater.inflate(R.layout.cms_promotion_item, container, false)
        // No page is requested for an empty list, because getCount is then 0, so the modulo never
        // divides by zero.
        val realPosition = position % getPromotionCount()
        val promotion = promotions[realPosition]
        // An explicit tag wins. Otherwise the end-time check runs before the start-time check, so
        // the coming-to-end text wins when both hold, and an empty result hides the tag view.
        val tag = if (promotion.tag.length > 0) {
            promotion.tag
        } else if (PromotionDiscountUtils.isEndTimeLessThan24hours(
                System.currentTimeMillis(),
                promotion.endTime
            )
        ) {
            view.getContext().getString(R.string.promotion_discount_coming_to_end_tag)
        } else if (PromotionDiscountUtils.isStartTimeLessThan24hours(
                System.currentTimeMillis(),
                promotion.startTime
            )
        ) {
            view.getContext().getString(R.string.promotion_discount_newest_tag)
        } else {
            ""
        }
        val cmsPromotionTitle: TextView = view.findViewById(R.id.cmsPromotionTitle)
        cmsPromotionTitle.setText(promotion.name)
        if (tag.length == 0) {
            val cmsPromotionTag: TextView = view.findViewById(R.id.cmsPromotionTag)
            cmsPromotionTag.setVisibility(View.GONE)
        } else {
            val cmsPromotionTag: TextView = view.findViewById(R.id.cmsPromotionTag)
            cmsPromotionTag.setText(tag)
            CmsColor.getInstance().applyTagStyle(view.findViewById<TextView>(R.id.cmsPromotionTag))
        }
        val cmsPromotionDate: TextView = view.findViewById(R.id.cmsPromotionDate)
        cmsPromotionDate.setText(
            DateTimeRangeText.formatDateTimeRange(
                view.getContext(),
                promotion.startTime,
                promotion.endTime,
                promotion.extraDateTimeText,
                false
            )
        )
        val imageView: ImageView = view.findViewById(R.id.cmsPromotionProductImage)
        // A missing URL shows the no-data drawable. Otherwise "https:" is prefixed with no slash,
        // so the stored URL must start with "//".
        if (promotion.imageUrl.length == 0) {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    imageView.getContext(),
                    R.drawable.ic_cms_nodata
                )
            )
        } else {
            ImageLoader.getInstance(imageView.getContext())
                .load("https:" + promotion.imageUrl, imageView)
        }
        view.setOnClickListener(PromotionItemClickListener(this, realPosition))
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
