package coupon.product.list.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coupon.product.list.CouponProductAdapter

/**
 * A row of the coupon product list; every row hands its taps to the adapter's action listener.
 */
internal open class ProductListViewHolder(
    itemView: View,
    val listener: CouponProductAdapter.ItemActionListener?
) : RecyclerView.ViewHolder(itemView)
