/*
 * Each row tap passes the CheckoutWrapper or the pay type id of the row concerned, while the two
 * declaration clicks carry no row.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutWrapper

/**
 * Taps on the payment type rows of the checkout step.
 */
interface CheckoutItemClickListener {
    fun onInstallmentClick(i: Int, checkoutWrapper: CheckoutWrapper)

    fun onPayTypeSelected(i: Int, displayPaytypeId: Long)

    fun onAfteeDeclarationClick()

    fun onCustomOfflinePaymentDeclarationClick()
}
