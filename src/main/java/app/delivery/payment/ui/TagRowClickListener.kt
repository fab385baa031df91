/*
 * Forwards each click to the owner's deselectOthers with the clicked view, the same way the other
 * row listeners handle their clicks.
 */
package app.delivery.payment.ui

import android.view.View
import app.delivery.payment.ui.DeliveryPaymentRowBuilder.Companion.deselectOthers

class TagRowClickListener(private val owner: DeliveryPaymentRowBuilder) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.deselectOthers(v)
    }
}
