/*
 * Base for cart row holders typed by their item; bind does nothing unless a subclass overrides it.
 */
package app.shoppingcart.checksalepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one cart row of item type T; rows without content keep the empty bind.
 */
abstract class CartViewHolderBase<T>(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(item: T) {}
}
