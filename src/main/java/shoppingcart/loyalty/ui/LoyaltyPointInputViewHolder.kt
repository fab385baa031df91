/*
 * Binds an editable loyalty point amount row. It shows the currency symbol with a leading minus,
 * the item price formatted as the amount, a title with the usable points, and the check state.
 * Checkbox toggles report usable points and price to the listener and recolor the amount. A tap on
 * the amount passes the whole item to onInputClick.
 */
package shoppingcart.loyalty.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.shoppingcart.callback.loyalty.LoyaltyPointItem
import app.shoppingcart.module.R
import app.util2.PriceFormats
import com.torlanix.base.views.custom.TextIconCheckBox
import price.format.PriceFormatHelper

internal class LoyaltyPointInputViewHolder(
    itemView: View,
    private val listener: LoyaltyPointListener
) : LoyaltyPointBinder {
    private val context = itemView.context
    private val titleText: TextView by lazy { itemView.findViewById(R.id.shoppingcart_loyalty_point_title) }
    private val inputView: TextView by lazy { itemView.findViewById(R.id.shoppingcart_loyalty_point_input) }
    private val currencyText: TextView by lazy { itemView.findViewById(R.id.shoppingcart_loyalty_point_currency_text) }
    private val footerCheckBox: TextIconCheckBox by lazy { itemView.findViewById(R.id.shoppingcart_loyalty_point_footer_checkbox) }

    fun updateTextColor(isChecked: Boolean) =
        if (isChecked) {
            inputView.setTextColor(ContextCompat.getColor(context, R.color.cms_color_black))
        } else {
            inputView.setTextColor(ContextCompat.getColor(context, R.color.cms_color_black_40))
        }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun bind(item: LoyaltyPointItem) {
        // The listener is cleared before isChecked is set, so rebinding a reused row does not
        // report a toggle.
        footerCheckBox.setOnCheckedChangeListener(null)
        // The amount reads as a deduction: a symbol of $ renders as -$.
        currencyText.text = "-${PriceFormatHelper.getCurrencySymbol()}"
        inputView.text = PriceFormatHelper.parse(item.price).toString()
        // Usable points are formatted as an integer and inserted into the footer string resource.
        val usablePointText = context.getString(
            R.string.shoppingcart_loyalty_point_footer_usable_point,
            PriceFormats.formatInteger(item.usablePoints)
        )
        titleText.text = usablePointText
        footerCheckBox.isChecked = item.isChecked
        updateTextColor(item.isChecked)

        footerCheckBox.setOnCheckedChangeListener { _, isChecked ->
            listener.onPointsChecked(isChecked, item.usablePoints, item.price)
            updateTextColor(isChecked)
        }
        inputView.setOnClickListener { listener.onInputClick(item) }
    }
}
