/*
 * Binds a placeholder row; a non-Placeholder item throws ClassCastException, and a click opens the
 * promotion list.
 */
package app.brivanor.card

import android.view.View
import app.navi.ui.list.BaseViewHolder
import i.a.h.a.model.Placeholder

class PromotionEmptyViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun bind(item: Any, position: Int) {
        item as Placeholder

        itemView.setOnClickListener(PromotionNavigateListener(this))
    }
}
