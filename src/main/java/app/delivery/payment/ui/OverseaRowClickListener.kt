/*
 * Hands the clicked row view to deselectOthers on the owner, so the row selection logic lives in
 * one DeliveryPaymentRowBuilder companion extension.
 */
package app.delivery.payment.ui

import android.view.View
import app.delivery.payment.ui.DeliveryPaymentRowBuilder.Companion.deselectOthers

class OverseaRowClickListener(private val owner: DeliveryPaymentRowBuilder) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.deselectOthers(v)
    }
}
