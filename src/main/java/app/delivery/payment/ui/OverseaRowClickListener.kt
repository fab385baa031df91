package app.delivery.payment.ui

import android.view.View
import app.delivery.payment.ui.DeliveryPaymentView2.Companion.deselectOthers

/**
 * Clicking an overseas row collapses every other expandable row in the owner's container.
 */
class OverseaRowClickListener(private val owner: DeliveryPaymentView2) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.deselectOthers(v)
    }
}
