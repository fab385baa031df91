package com.torlanix.module.shoppingcart.ui.checksalepage.list.item

import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A cart row for a product added from the cart page itself (row status 17).
 */
class CartProductItem(salePageItem: TelreMex) : SalePageItemWrapper(salePageItem, 17)
