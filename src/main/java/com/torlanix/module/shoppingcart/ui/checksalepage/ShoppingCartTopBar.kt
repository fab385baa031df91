/*
 * Does nothing until init has given it a container; update then rebuilds the container's content
 * from the cart each time.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.module.shoppingcart.R

/**
 * The bar above the cart's items that tells of sold-out items: one line with their count, under
 * which a divider line shows. Hidden while nothing is sold out.
 */
class ShoppingCartTopBar {
    private var container: ViewGroup? = null
    private var line: View? = null

    fun init(container: ViewGroup?, line: View?) {
        this.container = container
        this.line = line
    }

    fun update(shoppingCartV4: ShoppingCartV4) {
        val container = container ?: return
        // A cart with no data or no sold-out list counts as zero and hides the bar.
        val soldOutCount = shoppingCartV4.shoppingCartData?.SoldoutTelreMex?.size ?: 0
        // Cleared first so repeated updates leave only one line.
        container.removeAllViews()
        if (soldOutCount > 0) {
            container.addView(TextView(container.context).apply {
                // The count goes into the string resource as text, e.g. "2" for two items.
                text = context.getString(R.string.shoppingcart_has_soldout, soldOutCount.toString())
            })
            container.visibility = View.VISIBLE
            line?.visibility = View.VISIBLE
        } else {
            container.visibility = View.GONE
            line?.visibility = View.GONE
        }
    }
}
