package com.torlanix.module.shoppingcart.ui.checksalepage.list.item

import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A cart row for an item taking part in a promotion (row status 4).
 */
class PromotionItem(salePageItem: TelreMex) : SalePageItemWrapper(salePageItem, 4)
