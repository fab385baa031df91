package com.torlanix.module.shoppingcart.ui.checksalepage.list.item

import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A cart row for a free gift (row status 28).
 */
class FreeGiftItem(salePageItem: TelreMex) : SalePageItemWrapper(salePageItem, 28)
