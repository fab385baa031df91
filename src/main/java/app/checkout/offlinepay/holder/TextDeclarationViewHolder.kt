/*
 * Shows a text declaration row with a title, content text and divider, each looked up lazily once
 * on first bind.
 */
package app.checkout.offlinepay.holder

import android.view.View
import android.widget.TextView
import app.shoppingcart.module.R
import ui.offlinepay.declaration.PaymentDeclarationItem

class TextDeclarationViewHolder(
    view: View
) : DeclarationViewHolder(view) {

    private val divider: View by lazy(LazyThreadSafetyMode.NONE) {
        this.itemView.findViewById<View>(R.id.divider)
    }
    private val title: TextView by lazy(LazyThreadSafetyMode.NONE) {
        this.itemView.findViewById<TextView>(R.id.custom_offline_pay_declaration_title)
    }
    private val content: TextView by lazy(LazyThreadSafetyMode.NONE) {
        this.itemView.findViewById<TextView>(R.id.custom_offline_pay_declaration_content)
    }

    /**
     * Ignores any item that is not an InfoItem (a text row), leaving the views untouched.
     */
    override fun bind(wrapper: PaymentDeclarationItem) {
        if (wrapper !is PaymentDeclarationItem.InfoItem) return

        title.text = wrapper.title
        content.text = wrapper.content
        // The divider is visible only when isLast is set; INVISIBLE keeps the divider's space in
        // the layout, so rows keep equal height.
        divider.visibility = if (wrapper.isLast) View.VISIBLE else View.INVISIBLE
    }
}
