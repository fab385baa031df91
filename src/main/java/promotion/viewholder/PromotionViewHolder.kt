/*
 * View holder for promotion rows; bind only casts the wrapper, so a wrong type throws
 * ClassCastException, and no data is bound to the view.
 */
package promotion.viewholder

import android.view.View
import promotion.wrapper.PromotionViewTypeWrapper

class PromotionViewHolder(itemView : View) : BaseViewHolder(itemView) {
    override fun bind(wrapper: Any, position: Int) {
        wrapper as PromotionViewTypeWrapper
    }
}
