/*
 * Base for rows of the delivery options list; bind receives the row's adapter position together
 * with its wrapper.
 */
package app.shoppingcart.delivery.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the other delivery options list.
 */
abstract class DeliveryOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(index: Int, wrapper: DeliveryOtherOptionWrapper)
}
