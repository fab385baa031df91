/*
 * Subclasses receive the wrapper as Any and must cast it to the row type they display; the
 * position is passed alongside.
 */
package promotion.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder of the promotion detail list, bound to the row wrapper at its position.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(wrapper: Any, position: Int)
}
