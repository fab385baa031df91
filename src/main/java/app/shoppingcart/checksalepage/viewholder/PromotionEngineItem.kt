/*
 * Marks a promotion list as a promotion-engine row, with a fixed promotion type, view type 21 and
 * span size 0.
 */
package app.shoppingcart.checksalepage.viewholder

import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

class PromotionEngineItem(promotionList: PromotionList) : PromotionListItem(promotionList) {
    override val promotionType: PromotionTypeDef = PromotionTypeDef.PromotionEngine

    override val spanSize: Int
        get() = 0

    /**
     * Each row kind in this package returns its own view type constant, such as 12, 14, 8 or 21.
     */
    override val viewType: Int
        get() = 21
}
