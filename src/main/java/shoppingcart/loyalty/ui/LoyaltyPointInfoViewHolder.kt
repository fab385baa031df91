/*
 * Binds an informational loyalty point row that has a checkbox. Title, formatted price and check
 * state are filled only for type ordinal 4. For every type, the description icon reports the
 * remark and description to the listener. The checkbox reports toggles with the item's usable
 * points and price, and recolors the price.
 */
package shoppingcart.loyalty.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.shoppingcart.callback.loyalty.LoyaltyPointItem
import app.shoppingcart.module.R
import com.torlanix.base.views.custom.TextIconCheckBox
import price.format.PriceFormatHelper

internal class LoyaltyPointInfoViewHolder(
    itemView: View,
    private val listener: LoyaltyPointListener
) : LoyaltyPointBinder {
    private val context = itemView.context
    /**
     * Views are looked up lazily on first access, so a missing id only fails when that view is
     * first used.
     */
    private val titleText: TextView by lazy { itemView.findViewById(R.id.shoppingcart_loyalty_point_title) }
    private val descriptionIcon: ImageView by lazy { itemView.findViewById(R.id.shoppingcart_loyalty_point_description_icon) }
    private val priceText: TextView by lazy { itemView.findViewById(R.id.shoppingcart_loyalty_price_text) }
    private val footerCheckBox: TextIconCheckBox by lazy { itemView.findViewById(R.id.shoppingcart_loyalty_point_footer_checkbox) }

    /**
     * Checked rows show the price in cms_color_black, and unchecked rows use cms_color_black_40.
     */
    fun updateTextColor(isChecked: Boolean) =
        if (isChecked) {
            priceText.setTextColor(ContextCompat.getColor(context, R.color.cms_color_black))
        } else {
            priceText.setTextColor(ContextCompat.getColor(context, R.color.cms_color_black_40))
        }

    override fun bind(item: LoyaltyPointItem) {
        // The old listener is detached first, so setting isChecked below on a reused row does not
        // fire onPointsChecked.
        footerCheckBox.setOnCheckedChangeListener(null)
        when (item.type.ordinal) {
            4 -> {
                descriptionIcon.visibility = View.VISIBLE
                titleText.text = item.title
                val currency = PriceFormatHelper.parse(item.price)
                currency.showCurrency = true
                priceText.text = currency.toString()
                footerCheckBox.isChecked = item.isChecked
                updateTextColor(item.isChecked)
            }
            else -> {
                // do nothing
            }
        }

        // the remark, when present, is shown above the description
        descriptionIcon.setOnClickListener {
            // Example: remark "A" with description "B" sends "A\n\nB", while an empty remark sends
            // just "B".
            listener.onRemarkClick(
                if (item.remark.isNotEmpty()) item.remark + "\n\n" + item.description else item.description
            )
        }

        footerCheckBox.setOnCheckedChangeListener { _, isChecked ->
            listener.onPointsChecked(isChecked, item.usablePoints, item.price)
            updateTextColor(isChecked)
        }
    }
}
