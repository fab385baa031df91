package com.torlanix.module.shoppingcart.ui.checksalepage.list.item

import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A cart row for a VIP membership upgrade item (row status 7).
 */
class VvipUpgrade(salePageItem: TelreMex) : SalePageItemWrapper(salePageItem, 7)
