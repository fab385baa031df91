package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.main.module.shoppingcart.ui.checkout.shippinglist.ShippingItemList

/**
 * Vertical LinearLayout holding a private ShippingItemList; click listener is optional and may
 * stay null.
 */
class ShippingListView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val shippingItemList: ShippingItemList = ShippingItemList()
    var onShippingViewItemClickListener: ShippingViewItemClickListener? = null

    init {
        // Set orientation
        orientation = VERTICAL
    }
}
