/*
 * Unlike the generic base in the parent package, every holder here must bind a CartItem, since
 * there is no default.
 */
package app.shoppingcart.checksalepage.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navi.cart.CartItem

/**
 * Holder of one row of the cart's sale page list.
 */
abstract class CartViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: CartItem)
}
