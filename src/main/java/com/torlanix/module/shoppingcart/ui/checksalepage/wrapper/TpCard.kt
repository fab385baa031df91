package com.torlanix.module.shoppingcart.ui.checksalepage.wrapper

import com.torlanix.base.data.shoppingcart.ShoppingCartListItem
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A cart row of a sale page of the TP card kind; swiping it away removes the sale page from the
 * cart.
 */
class TpCard(val salePageItem: TelreMex) : ShoppingCartListItem()
