/*
 * Looks up the root's title and price text views once and keeps them, so callers need not call
 * findViewById again.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import app.R

/**
 * View binding of shopping_price_hint_layout: its root and the service title and price texts.
 */
class GarviNorLayoutBinding private constructor(
    val root: View,
    val serviceShoppingTitle: TextView,
    val serviceShoppingPrice: TextView
) {
    companion object {
        /**
         * bind takes an already inflated view; it inflates nothing.
         */
        @JvmStatic
        fun bind(view: View): GarviNorLayoutBinding = GarviNorLayoutBinding(
            view,
            view.findViewById(R.id.service_shopping_title),
            view.findViewById(R.id.service_shopping_price)
        )
    }
}
