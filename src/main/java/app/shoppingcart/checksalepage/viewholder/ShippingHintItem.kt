/*
 * Cart row that carries a shipping hint text and a span size set by the caller, with view type
 * fixed at 8.
 */
package app.shoppingcart.checksalepage.viewholder

import app.navi.cart.CartItem

class ShippingHintItem(val hint: String, override val spanSize: Int) : CartItem {

    override val viewType: Int = 8
}
