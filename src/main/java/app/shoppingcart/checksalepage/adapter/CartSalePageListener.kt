/*
 * onSalePageClick hands over the tapped row's TelreMex, while a tap on the shipping hint carries
 * no data.
 */
package app.shoppingcart.checksalepage.adapter

import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * Receives taps on the sale page rows and the shipping hint of the cart list.
 */
interface CartSalePageListener {
    fun onShippingHintClick()

    fun onSalePageClick(salePage: TelreMex)
}
