/*
 * Cart list item for the promotion header row, with a height of 14 dp converted to pixels.
 */
package app.shoppingcart.promotion

import app.navi.cart.CartItem
import app.util3.CommonHelpers

class PromotionHeaderItem : CartItem {

    override val viewType: Int = 30

    override val height =
        CommonHelpers.appDpToPixels(14f)
}
