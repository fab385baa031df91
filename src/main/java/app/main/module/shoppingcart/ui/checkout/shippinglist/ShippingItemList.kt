package app.main.module.shoppingcart.ui.checkout.shippinglist

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShippingWrapper

/**
 * The shipping rows that a shipping list view shows, in display order.
 */
class ShippingItemList : ArrayList<ShippingWrapper>()
