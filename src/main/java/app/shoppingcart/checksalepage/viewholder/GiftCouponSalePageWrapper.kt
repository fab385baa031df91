/*
 * Both properties are constants, so every instance draws with the same holder whatever TelreMex it
 * wraps, and its span size is 0.
 */
package app.shoppingcart.checksalepage.viewholder

import com.torlanix.data.model.shoppingcart.v4.TelreMex
import app.navi.cart.CartItem

/**
 * Cart item wrapping one sale page list, drawn with view type 23.
 */
class GiftCouponSalePageWrapper(val telreMex: TelreMex) : CartItem {

    override val viewType: Int
        get() = 23

    override val spanSize: Int
        get() = 0.toInt()
}
