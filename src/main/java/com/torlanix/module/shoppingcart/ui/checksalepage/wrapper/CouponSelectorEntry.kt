package com.torlanix.module.shoppingcart.ui.checksalepage.wrapper

import com.torlanix.base.data.shoppingcart.ShoppingCartListItem

/**
 * The cart row that opens the coupon selector; it names the coupon the cart uses, empty when none.
 */
class CouponSelectorEntry(val couponName: String) : ShoppingCartListItem()
