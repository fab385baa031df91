package com.torlanix.module.shoppingcart.ui.checksalepage.list.item

import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A cart row for a reserved (pre-order) item (row status 29).
 */
class ProductReservation(salePageItem: TelreMex) : SalePageItemWrapper(salePageItem, 29)
