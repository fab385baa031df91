/*
 * Holds the views of one promotion row, looked up once when the holder is built, so binding can
 * set them directly. It also carries the callback the adapter passed in, which the header link
 * listener reads.
 */
package promotion.discount.ui.holder

import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.promotion.R
import app.promotion.list.ui.PromotionDiscountAdapter
import com.torlanix.product.firstscreen.ui.ProductTagView

class PromotionDiscountViewHolder(
    itemView: View,
    @JvmField val callback: PromotionDiscountAdapter.Callback?
) :
    BaseViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.promotion_discount_item_title)
    val timeView: TextView = itemView.findViewById(R.id.promotion_discount_item_start_end_time)
    val imageLayout: LinearLayout = itemView.findViewById(R.id.promotion_discount_img_layout)
    val navigateLayout: ConstraintLayout = itemView.findViewById(R.id.promotion_discount_navigate_layout)
    /**
     * Used to convert the dp sizes of row images into pixels during binding.
     */
    val displayMetrics: DisplayMetrics = itemView.context.resources.displayMetrics
    val tagView: ProductTagView = itemView.findViewById(R.id.promotion_discount_tag_view)
    /**
     * These four header views are shown or hidden together, depending on whether the item has
     * title text.
     */
    val headerIcon: View = itemView.findViewById(R.id.promotion_discount_header_icon)
    val headerTitle: TextView = itemView.findViewById(R.id.promotion_discount_header_title)
    val headerButton: TextView = itemView.findViewById(R.id.promotion_discount_header_button)
    val headerDivider: View = itemView.findViewById(R.id.promotion_discount_header_divider)
}
