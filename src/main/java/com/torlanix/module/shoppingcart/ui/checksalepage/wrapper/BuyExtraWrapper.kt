package com.torlanix.module.shoppingcart.ui.checksalepage.wrapper

import android.content.Context
import android.util.TypedValue
import com.torlanix.base.data.shoppingcart.ShoppingCartListItem

/**
 * The cart row that shows the buy-extra offers (sale pages to add to the cart), 10dp below the row before it.
 */
class BuyExtraWrapper(context: Context?) : ShoppingCartListItem() {
    private val topMargin: Int = context?.let {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, it.resources.displayMetrics).toInt()
    } ?: 0

    override fun getTopMargin(): Int = topMargin
}
