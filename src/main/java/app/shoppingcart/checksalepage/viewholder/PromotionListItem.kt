/*
 * Base for promotion rows: each subclass fixes promotionType and passes the PromotionList it
 * wraps, which callers can still read.
 */
package app.shoppingcart.checksalepage.viewholder

import app.navi.cart.CartItem
import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

/**
 * A cart row about one promotion; the kind of row decides how the promotion is shown.
 */
abstract class PromotionListItem(val promotionList: PromotionList) : CartItem {
    abstract val promotionType: PromotionTypeDef
}
