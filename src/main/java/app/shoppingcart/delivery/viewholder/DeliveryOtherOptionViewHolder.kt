/*
 * Binds one alternative delivery option row. A selected row gets a checked radio button and a bold
 * name, and each row gets a background picked by its position type, a fee or free-shipping label,
 * a coupon hint, and a description whose recognised prices are rewritten. When the option allows
 * booking a pickup date, a highlighted tag label is placed before the description. Tapping the row
 * only reports its wrapper to the listener; selection comes from the wrapper, so a row changes
 * state only when it is bound again.
 */
package app.shoppingcart.delivery.viewholder

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.shoppingcart.module.R
import app.ui.product.TagSpan
import app.ui.theme.CmsColor
import app.ui.theme.dpToPx
import price.format.ParsedPriceMapper
import price.format.PriceFormatHelper
import java.math.BigDecimal

class DeliveryOtherOptionViewHolder(itemView: View, private val listener: DeliveryOtherOptionAdapter.OnDeliveryOtherOptionSelectedListener) : DeliveryOptionViewHolder(itemView) {

    init {
        // Replaces any inflated layout params so that each row fills the parent's width and wraps
        // its height.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val radioButton: RadioButton = itemView.findViewById(R.id.other_option_radiobtn)

    private val displayNameView: TextView = itemView.findViewById(R.id.other_option_displayname)

    private val descriptionView: TextView = itemView.findViewById(R.id.other_option_description)

    private val feeView: TextView = itemView.findViewById(R.id.other_option_fee)

    private val discountHintView: TextView = itemView.findViewById(R.id.other_option_discount_hint)

    override fun bind(index: Int, wrapper: DeliveryOtherOptionWrapper) {
        val deliveryType = wrapper.deliveryType
        // itemView.isSelected is read again below to pick bold text, fee colours and tag colours,
        // so it must be set first.
        itemView.isSelected = wrapper.isSelected
        radioButton.isChecked = wrapper.isSelected

        // 0: first item, 2: last item, 3: only item; anything else sits in the middle
        when (wrapper.type) {
            0 -> {
                itemView.setBackgroundResource(R.drawable.bg_shoppingcart_other_top)
            }
            2 -> {
                itemView.setBackgroundResource(R.drawable.bg_shoppingcart_other_bottom)
            }
            3 -> {
                itemView.setBackgroundResource(R.drawable.bg_shoppingcart_other_single)
            }
            else -> {
                itemView.setBackgroundResource(R.drawable.bg_shoppingcart_other_middle)
            }
        }

        ViewCompat.setElevation(itemView, 1f)
        val name = deliveryType.typeName
        if (itemView.isSelected) {
            val spannable = SpannableString(name)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            displayNameView.text = spannable
        } else {
            displayNameView.text = name
        }
        val context = itemView.context
        val fee = deliveryType.totalFee
        // Only a strictly positive fee is formatted with a currency symbol, for example 60; zero
        // or a negative value shows the free-shipping text.
        val feeString = if (fee.compareTo(BigDecimal.ZERO) > 0) {
            PriceFormatHelper.parse(fee).showCurrencySymbol(true).toString()
        } else {
            context.getString(R.string.shoppingcart_free_shipping_fee)
        }
        feeView.text = feeString

        // Any non-zero coupon slave id, including a negative one, shows the discount hint.
        if (deliveryType.shippingCouponSlaveId != 0L) {
            discountHintView.visibility = View.VISIBLE
        } else {
            discountHintView.visibility = View.GONE
        }
        val color: Int
        val typeface: Typeface
        if (itemView.isSelected) {
            // Selected rows use the red colour passed through CmsColor with bold text; unselected
            // rows use plain black with the default typeface.
            color = CmsColor.getInstance().resolveColor(ContextCompat.getColor(itemView.context, R.color.cms_color_regularRed))
            typeface = Typeface.DEFAULT_BOLD
        } else {
            color = ContextCompat.getColor(itemView.context, R.color.cms_color_black)
            typeface = Typeface.DEFAULT
        }
        feeView.setTextColor(color)
        feeView.typeface = typeface
        discountHintView.setTextColor(color)
        discountHintView.typeface = typeface

        var description: CharSequence = ""
        val descriptionStr = deliveryType.description
        if (!descriptionStr.isNullOrEmpty()) {
            try {
                // Matches an NT$, RM or HK$ prefix followed by an amount ending in a digit: "NT$
                // 1,200" matches whole, while "RM12." matches only "RM12". Each match is replaced
                // by ParsedPriceMapper's output.
                val regex = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                description = regex.replace(descriptionStr, ParsedPriceMapper)
            } catch (ex: Exception) {
                // On failure the description stays empty rather than showing the raw text.
                ex.printStackTrace()
            }
        }

        if (deliveryType.canBookingPickupDate()) {
            val resources = itemView.context.resources
            val type = resources.getString(R.string.shoppingcart_can_book_pickup_date)

            // The booking label comes first so that the tag span covers exactly its characters,
            // from 0 to type.length.
            val cs = "$type$description"

            val txt = SpannableStringBuilder(cs)
            val style = Paint.Style.FILL_AND_STROKE
            // Border and fill colours differ for selected and unselected rows, and the span's
            // sizes are converted from dp using the display metrics.
            val borderColor = ContextCompat.getColor(itemView.context, if (itemView.isSelected) R.color.cms_color_black_20 else R.color.cms_color_black_735)
            val bgColor = ContextCompat.getColor(itemView.context, if (itemView.isSelected) R.color.cms_color_regularYellow else R.color.cms_color_black_94)
            txt.setSpan(TagSpan(
                    style,
                    borderColor,
                    bgColor,
                    dpToPx(10f, resources.displayMetrics).toFloat(),
                    dpToPx(5f, resources.displayMetrics),
                    dpToPx(2f, resources.displayMetrics)),
                    0,
                    type.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            description = txt
        }
        descriptionView.text = description
        // The listener is set again on every bind so that a tap reports the wrapper this row
        // currently shows.
        itemView.setOnClickListener {
            listener.onDeliveryOtherOptionSelected(wrapper)
        }
    }

}
