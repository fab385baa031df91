/*
 * Binds a loyalty point summary row as a colored span string. Type ordinal 2 shows the icon and
 * the title in cms_color_black_40. Ordinal 1 hides the icon and shows the used points in black,
 * followed by the remaining points in parentheses in cms_color_black_40. Other types get an empty
 * title. The icon reports the item description to the listener.
 */
package shoppingcart.loyalty.ui

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.shoppingcart.callback.loyalty.LoyaltyPointItem
import app.shoppingcart.module.R
import app.common.ui.text.appendWithSpan
import app.util2.PriceFormats

class LoyaltyPointUsedViewHolder internal constructor(
    itemView: View,
    private val listener: LoyaltyPointListener
) : LoyaltyPointBinder {
    private val context = itemView.context
    private val titleText: TextView by lazy { itemView.findViewById(R.id.shoppingcart_loyalty_point_title) }
    private val iconView: ImageView by lazy { itemView.findViewById(R.id.shoppingcart_loyalty_point_description_icon) }

    @SuppressLint("StringFormatInvalid")
    override fun bind(item: LoyaltyPointItem) {
        // A fresh builder on each bind replaces the title instead of adding to text from a
        // previous item.
        val builder = SpannableStringBuilder()
        // Only these two ordinals set iconView visibility, so other types keep whatever visibility
        // the reused view last had.
        when (item.type.ordinal) {
            2 -> {
                iconView.visibility = View.VISIBLE
                builder.appendWithSpan(
                    item.title,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.cms_color_black_40))
                )
            }
            1 -> {
                iconView.visibility = View.GONE
                val usedPoint = context.getString(
                    R.string.shoppingcart_loyalty_point_footer_used_point,
                    PriceFormats.formatInteger(item.usedPoints)
                )
                val remainPoint = context.getString(
                    R.string.shoppingcart_loyalty_point_footer_remaining_point,
                    PriceFormats.formatInteger(item.remainingPoints)
                )
                builder.appendWithSpan(
                    usedPoint,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.cms_color_black))
                )
                // Full-width parentheses wrap the remaining-points text, placed directly after the
                // used-points text with no space.
                builder.appendWithSpan(
                    "（$remainPoint）",
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.cms_color_black_40))
                )
            }
            else -> {
                // do nothing
            }
        }
        // The title is assigned even when the builder is empty, which clears any earlier text.
        titleText.text = builder
        iconView.setOnClickListener { listener.onRemarkClick(item.description) }
    }
}
