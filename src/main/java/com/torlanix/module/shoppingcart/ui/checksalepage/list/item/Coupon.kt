package com.torlanix.module.shoppingcart.ui.checksalepage.list.item

import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A cart row for a gift coupon sale page (row status 27).
 */
class Coupon(salePageItem: TelreMex) : SalePageItemWrapper(salePageItem, 27)
