/*
 * Forwards a click on a promotion row to the holder's listener, passing the wrapper's id, type
 * name and match-condition flag.
 */
package app.shoppingcart.promotion

import android.view.View

class PromotionClickListener(
    val holder: PromotionItemHolder,
    val wrapper: RewardPointPromotionWrapper
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onPromotionClick(
            wrapper.promotionId,
            wrapper.promotionType.name,
            wrapper.isPromotionMatchCondition
        )
    }
}
