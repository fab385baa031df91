/*
 * Base holder for payment declaration rows; bind does nothing here, so each subclass overrides it
 * to fill its own views.
 */
package app.checkout.offlinepay.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.offlinepay.declaration.PaymentDeclarationItem

open class DeclarationViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    open fun bind(wrapper: PaymentDeclarationItem) {}
}
