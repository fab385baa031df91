package com.torlanix.module.shoppingcart.ui.checksalepage.list.item

import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A cart row for an item that cannot be shipped with the chosen shipping (row status 25).
 */
class NoShipping(salePageItem: TelreMex) : SalePageItemWrapper(salePageItem, 25)
