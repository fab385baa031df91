/*
 * Binds promotion items to rows that show an optional header with a region link, up to three
 * images, a title, tags and a time. Callers fill items directly and must notify the adapter
 * themselves, except through clearItems. Each holder gets the adapter's listener when it is
 * created. The header link reads that listener from its holder.
 */
package app.promotion.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.promotion.R
import promotion.discount.ui.holder.PromotionDiscountViewHolder
import promotion.discount.ui.holder.RegionDialogClickListener
import promotion.model.PromotionListItemWrapper
import app.util2.ImageLoader
import app.ui.theme.dpToPx
import unnamed.PromotionDiscountClickListener

class PromotionDiscountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is public and changed in place, so any change other than clearItems needs its own
     * notify call.
     */
    @JvmField
    val items: MutableList<PromotionListItemWrapper> = mutableListOf()

    /**
     * A null listener leaves holders without a callback, so the header link then does nothing.
     */
    @JvmField
    var listener: Callback? = null

    interface Callback : app.promotion.list.ui.Callback

    fun clearItems() {
        items.clear()
        // A full data change is reported because every row goes at once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.promotion_discount_list_item, parent, false)
        // The listener is captured when the holder is created, so a later change to listener
        // reaches only newly created holders.
        return PromotionDiscountViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only onCreateViewHolder creates holders, and it builds only this type.
        val viewHolder = holder as PromotionDiscountViewHolder

        val promotionId = item.promotionId
        val regionTextTitle = item.topBlockText
        val regionLinkText = item.topBlockLinkText
        // The header shows only when the title text is non-empty. The link text is shown as given.
        val hasTopBlock = regionTextTitle.isNotEmpty()
        if (hasTopBlock) {
            with(viewHolder) {
                headerDivider.visibility = View.VISIBLE
                headerButton.visibility = View.VISIBLE
                headerTitle.visibility = View.VISIBLE
                headerIcon.visibility = View.VISIBLE
            }
            viewHolder.headerTitle.text = regionTextTitle
            viewHolder.headerButton.text = regionLinkText
            // The promotion id, not the adapter position, goes into the listener's position
            // parameter, and the listener sends it as the region id.
            viewHolder.headerButton.setOnClickListener(RegionDialogClickListener(viewHolder, promotionId))
        } else {
            with(viewHolder) {
                headerDivider.visibility = View.GONE
                headerButton.visibility = View.GONE
                headerTitle.visibility = View.GONE
                headerIcon.visibility = View.GONE
            }
        }

        val urls = item.imageUrls
        with(viewHolder.imageLayout) {
            // Recycled rows still hold their earlier item's images, so those are cleared first.
            removeAllViews()
            if (urls.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // at most three images are shown
                for (i in urls.indices.take(3)) {
                    val imageView = ImageView(viewHolder.itemView.context)
                    // Each image is a 92 dp square with a 10 dp gap on its right, converted to
                    // pixels for this screen.
                    val width: Int = dpToPx(92f, viewHolder.displayMetrics)
                    val height: Int = dpToPx(92f, viewHolder.displayMetrics)
                    val marginRight: Int = dpToPx(10f, viewHolder.displayMetrics)
                    val params = LinearLayout.LayoutParams(width, height).apply {
                        rightMargin = marginRight
                    }
                    // Item URLs are expected without a scheme, starting with //.
                    ImageLoader.getInstance(viewHolder.itemView.context).loadImage("https:" + urls[i], imageView)
                    this.addView(imageView, params)
                }
            }
        }

        viewHolder.titleView.text = item.title
        val productTags = item.tags
        if (productTags.isEmpty()) {
            viewHolder.tagView.visibility = View.GONE
        } else {
            viewHolder.tagView.visibility = View.VISIBLE
            viewHolder.tagView.populateTagsWithDefaults(productTags)
        }

        viewHolder.timeView.text = item.dateTime
        // Both areas use one listener type, told apart by the first argument: 0 for the navigation
        // area and 1 for the image strip.
        viewHolder.navigateLayout.setOnClickListener(PromotionDiscountClickListener(0, viewHolder, item))
        viewHolder.imageLayout.setOnClickListener(PromotionDiscountClickListener(1, viewHolder, item))
    }
}
