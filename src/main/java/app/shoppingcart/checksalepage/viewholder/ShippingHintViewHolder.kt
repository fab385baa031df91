/*
 * Shows a shipping hint row. bind casts the item, hides the temperature label and rewrites the
 * price amounts in the hint through ParsedPriceMapper. It then points the layout's click at the
 * sale-page listener.
 */
package app.shoppingcart.checksalepage.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.navi.cart.CartItem
import app.shoppingcart.checksalepage.adapter.CartSalePageListener
import app.shoppingcart.checksalepage.holder.CartViewHolderBase
import app.shoppingcart.module.R
import price.format.ParsedPriceMapper

class ShippingHintViewHolder(itemView: View, val listener: CartSalePageListener) : CartViewHolderBase(itemView) {

    val temperatureTypeView = itemView.findViewById<TextView>(R.id.shipping_temperature_type)!!
    val freeShippingHintView = itemView.findViewById<TextView>(R.id.shoppingcart_salepage_free_shipping_hint)!!
    val shippingLayout = itemView.findViewById<LinearLayout>(R.id.shipping_layout)!!

    override fun bind(item: CartItem) {
        val shippingHintItem = item as ShippingHintItem

        temperatureTypeView.visibility = View.GONE

        val hint = shippingHintItem.hint
        val formatHint = if (hint.isNotEmpty()) {
            try {
                // Matches a currency prefix followed by an amount that ends in a digit, for
                // example "NT$ 1,000" gives the groups "NT$" and " 1,000". Each match is replaced
                // by what ParsedPriceMapper returns.
                val pattern = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                pattern.replace(hint, ParsedPriceMapper)
            } catch (e: Exception) {
                // On any exception the hint is shown empty, not as the raw text.
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }

        freeShippingHintView.text = formatHint

        // A new listener is created on each bind and replaces the previous one.
        shippingLayout.setOnClickListener(ShippingHintClickListener(this))
    }
}
