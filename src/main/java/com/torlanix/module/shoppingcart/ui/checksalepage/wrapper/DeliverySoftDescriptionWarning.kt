package com.torlanix.module.shoppingcart.ui.checksalepage.wrapper

import com.torlanix.base.data.shoppingcart.ShoppingCartListItem
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A cart row warning that a sale page cannot be delivered the way the cart is set to; swiping it
 * away removes the sale page from the cart.
 */
class DeliverySoftDescriptionWarning(val salePageItem: TelreMex) : ShoppingCartListItem()
