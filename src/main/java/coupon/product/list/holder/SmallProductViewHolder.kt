/*
 * The click listener is set once per holder and reads data at tap time, so rebinding the row only
 * has to swap data.
 */
package coupon.product.list.holder

import android.view.View
import app.productcard.ProductCardData
import coupon.product.list.CouponProductAdapter

/**
 * A product card row; a tap opens the product's sale page. [tracking] is the screen name that the
 * card reports its taps under.
 */
internal class SmallProductViewHolder(
    itemView: View,
    listener: CouponProductAdapter.ItemActionListener?,
    val tracking: String
) : ProductListViewHolder(itemView, listener) {

    var data: ProductCardData? = null

    init {
        itemView.setOnClickListener {
            // A tap before any data is bound does nothing. adapterPosition is read at the moment
            // of the tap and can be -1 while the row is being removed.
            data?.let { product -> listener?.onProductClick(product, adapterPosition) }
        }
    }
}
