/*
 * Builds one horizontal pager page of work cells from CMS items, and setItems rebuilds all the
 * cells each time. Taps go to the listener set through setItemClickListener. The listener is read
 * when a cell is tapped, so it may be set after the items.
 */
package app.core.staffboard.views

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.talrebex.IxroRixItemCallback
import app.util2.ImageLoader
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem

/**
 * One page of the related works pager: up to three works side by side, each a picture with the
 * staff member's name. With isFixRatio the pictures are square.
 */
class RelatedWorksPageView(context: Context) : LinearLayout(context) {
    private var itemClickListener: IxroRixItemCallback? = null

    init {
        orientation = HORIZONTAL
    }

    internal fun setItemClickListener(listener: IxroRixItemCallback) {
        itemClickListener = listener
    }

    fun setItems(items: List<CmsIxroRixItem>, isFixRatio: Boolean) {
        removeAllViews()
        val gap = (4 * resources.displayMetrics.density).toInt()
        // Screen width minus eight gaps, split in three. At 1080 px and density 3 the gap is 12
        // and each cell is (1080 - 96) / 3 = 328 wide.
        val width = (resources.displayMetrics.widthPixels - gap * 8) / 3
        for (item in items) {
            val cell = LinearLayout(context).apply { orientation = VERTICAL }
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            // Non-square pictures are 4:3 tall, so a width of 328 gives a height of 437.
            cell.addView(image, LayoutParams(width, if (isFixRatio) width else width * 4 / 3))
            cell.addView(TextView(context).apply { text = item.staffName })
            // An empty URL skips loading and leaves the picture blank.
            if (item.imageUrl.isNotEmpty()) {
                ImageLoader.getInstance(context).loadImage(item.imageUrl, image)
            }
            // The listener is read at tap time; when none is set, the tap does nothing.
            cell.setOnClickListener { itemClickListener?.onItemLoaded(item) }
            addView(cell, LayoutParams(width, LayoutParams.WRAP_CONTENT).apply { setMargins(gap, 0, gap, 0) })
        }
    }
}
