/*
 * Holds the empty row's tag, store prompt, icon and action views, looked up once when the holder
 * is built. This holder sets no text or visibility itself; a StoreClickListener built with it
 * sends the store button's tap to the adapter's listener.
 */
package coupon.product.list.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.coupon.R
import coupon.product.list.CouponProductAdapter

/**
 * The row shown when no product can use the coupon: a tag, an icon and, for store coupons, a
 * prompt and a button to the store list.
 */
internal class EmptyCouponViewHolder(itemView: View, listener: CouponProductAdapter.ItemActionListener?) :
    ProductListViewHolder(itemView, listener) {
    val tagView: TextView = itemView.findViewById(R.id.coupon_product_empty_tag)
    val goToStoreView: TextView = itemView.findViewById(R.id.coupon_product_empty_go_to_store)
    val iconView: ImageView = itemView.findViewById(R.id.coupon_product_empty_icon)
    val actionView: TextView = itemView.findViewById(R.id.coupon_product_empty_action)
}
