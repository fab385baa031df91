/*
 * Wraps a promotion list as a row whose promotion type the caller supplies, with view type 12 and
 * span size 0.
 */
package app.shoppingcart.checksalepage.viewholder

import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

class PromotionTypedGroupItem(promotionList: PromotionList, override val promotionType: PromotionTypeDef) : PromotionListItem(promotionList) {

    override val spanSize: Int
        get() = 0

    override val viewType: Int
        get() = 12
}
