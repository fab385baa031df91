/*
 * Holds the category row's title and count views, looked up once when the holder is built. The
 * layout must contain both ids, since a missing view fails the non-null properties at
 * construction.
 */
package coupon.product.list.holder

import android.view.View
import android.widget.TextView
import app.coupon.R
import coupon.product.list.CouponProductAdapter

/**
 * The category row: the chosen category's name and its product count; a tap opens the picker.
 */
internal class CategoryViewHolder(itemView: View, listener: CouponProductAdapter.ItemActionListener?) :
    ProductListViewHolder(itemView, listener) {
    val titleView: TextView = itemView.findViewById(R.id.coupon_product_category_title)
    val countView: TextView = itemView.findViewById(R.id.coupon_product_category_count)
}
