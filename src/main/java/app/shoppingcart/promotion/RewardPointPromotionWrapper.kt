/*
 * Immutable cart list item holding one promotion row's id, type, display texts and flags. Its view
 * type and zero-dp height sit outside the data-class equality and copy.
 */
package app.shoppingcart.promotion

import app.navi.cart.CartItem
import app.util3.CommonHelpers
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

data class RewardPointPromotionWrapper(
    val promotionId: Int,
    val promotionType: PromotionTypeDef,
    val tagText: String,
    val description: String,
    val subDescription: String,
    val hint: String,
    val isPromotionMatchCondition: Boolean,
    val isLast: Boolean
) : CartItem {

    override val viewType: Int = 31

    override val height =
        CommonHelpers.appDpToPixels(0f)
}
