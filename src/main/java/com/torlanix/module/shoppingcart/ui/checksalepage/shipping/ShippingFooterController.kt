package com.torlanix.module.shoppingcart.ui.checksalepage.shipping

import android.view.View
import com.torlanix.module.shoppingcart.R

/**
 * The cart's shipping footer and its list of shipping types, which the shopper can open.
 */
class ShippingFooterController(root: View) {
    private val footer: View? = root.findViewById(R.id.shoppingcart_shipping_footer)
    private val shippingTypeList: View? = root.findViewById(R.id.shoppingcart_shipping_type_list)

    fun gone() {
        footer?.visibility = View.GONE
        shippingTypeList?.visibility = View.GONE
    }

    /** Closes the shipping type list; false when it was not open. */
    fun closeShippingTypeListIfShown(): Boolean {
        val list = shippingTypeList ?: return false
        if (list.visibility != View.VISIBLE) return false
        list.visibility = View.GONE
        return true
    }
}
