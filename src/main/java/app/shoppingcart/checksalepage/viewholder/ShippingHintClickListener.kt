/*
 * Forwards a click to the holder's sale-page listener, which is read from the holder at click
 * time, by calling onShippingHintClick.
 */
package app.shoppingcart.checksalepage.viewholder

import android.view.View

class ShippingHintClickListener(val viewHolder: ShippingHintViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        val listener = viewHolder.listener
        listener.onShippingHintClick()
    }
}
