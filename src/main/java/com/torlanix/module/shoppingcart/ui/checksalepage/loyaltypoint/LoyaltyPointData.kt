package com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint

import app.shoppingcart.callback.loyalty.LoyaltyPointItem
import loyalty.point.viewmodel.LoyaltyPointFooterData

/**
 * Loyalty point data that the cart presenter hands to the footer.
 */
class LoyaltyPointData(item: LoyaltyPointItem) : LoyaltyPointFooterData(item)
