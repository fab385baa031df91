package com.torlanix.module.shoppingcart.ui.checksalepage.list.item

import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A cart row for an item bought the usual way (row status 3).
 */
class GeneralItem(salePageItem: TelreMex) : SalePageItemWrapper(salePageItem, 3)
