/*
 * Forwards each click to the owner's deselectOthers with the clicked view, which is taken as
 * non-null, unlike the coupon listener.
 */
package app.delivery.payment.ui

import android.view.View
import app.delivery.payment.ui.DeliveryPaymentRowBuilder.Companion.deselectOthers

class PaymentRowClickListener(private val owner: DeliveryPaymentRowBuilder) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.deselectOthers(v)
    }
}
