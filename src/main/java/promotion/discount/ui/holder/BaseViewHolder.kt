/*
 * A common abstract parent for view holders that adds nothing to RecyclerView.ViewHolder.
 */
package promotion.discount.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
