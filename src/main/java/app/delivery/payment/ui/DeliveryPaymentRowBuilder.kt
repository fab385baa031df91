/*
 * Builds a delivery-and-payment list by appending rows to container, one call per row, so call
 * order is display order: dividers, title rows, payment rows, shipping rows and oversea shipping
 * rows. Each priced title has its NT$, RM and HK$ amounts rewritten through ParsedPriceMapper. A
 * payment or shipping row shows a promotion from its display setting until that setting's end
 * time, through bindPromo. Rows are only added here, so repeated calls keep adding to what
 * container holds; deselectOthers collapses every payment view except the clicked one.
 */
package app.delivery.payment.ui

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.core.view.forEach
import app.ApiClientManager
import app.delivery.R
import app.config.AppConfig
import price.format.ParsedPriceMapper
import app.ui.theme.ThemeKey
import app.ui.theme.dpToPx
import app.delivery.links.AppConfigFlags
import app.payment.expandable.BasePaymentView
import app.prompt.CoroutineUtils.openUrl
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail
import com.torlanix.product.deliverypayment.AlignedTypefaceSpan

/**
 * container, context and strategy are public fields, so Java callers and the companion extension
 * can reach them.
 */
class DeliveryPaymentRowBuilder(
    @JvmField val container: LinearLayout,
    @JvmField val context: Context,
    @JvmField val strategy: DeliveryPaymentStrategy
) {
    /**
     * The container must already have a LayoutTransition, for example from animateLayoutChanges,
     * because getLayoutTransition returns null otherwise and this call would throw.
     */
    init {
        // CHANGING animates size changes of existing rows, such as a row collapsing, not only rows
        // being added or removed.
        container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Made once from context and shared by every add method that inflates a layout.
     */
    @JvmField val inflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        /**
         * Deselect other rows except the selected row
         * 關閉 payment container 中的其他付款按鈕，只保留被點擊的那個
         */
        @JvmStatic
        fun DeliveryPaymentRowBuilder.deselectOthers(view: View){
            // Only direct children that are BasePaymentView collapse; dividers and title rows are
            // skipped, and the clicked view is compared by reference.
            this.container.forEach {
                if(it is BasePaymentView && it != view) it.collapse()
            }
        }
    }

    /**
     * Appends a full-width line; the image view has no image, so its wrap-content height comes
     * from the background drawable.
     */
    @VisibleForTesting
    fun addDivider() {
        val v = ImageView(context).apply {
            this.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            this.setBackgroundResource(R.drawable.line_listview_common)
        }
        container.addView(v)
    }

    /**
     * Appends a white row holding an 11 sp caption read from the string resource titleRes.
     */
    @VisibleForTesting
    fun addTitleRow(titleRes: Int) {
        val v = RelativeLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            setBackgroundColor(Color.WHITE)
        }
        val tv = TextView(context).also {
            it.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.CENTER_VERTICAL) }
            it.text = context.getString(titleRes)
            it.textSize = 11f
            it.setTextColor(context.getColor(R.color.pay_and_deliver_tag))
            // Centred vertically and left-aligned inside the text view; CENTER_VERTICAL on the
            // params centres the text view within the row.
            it.gravity = Gravity.CENTER_VERTICAL.or(Gravity.LEFT)
        }
        v.addView(tv)
        // Padding goes through dpToPx with the app's display metrics: 16 on the left, 8 on top and
        // bottom, none on the right.
        v.setPadding(
            16f.dpToPx(ApiClientManager.getAppResources().displayMetrics),
            8f.dpToPx(ApiClientManager.getAppResources().displayMetrics),
            0,
            8f.dpToPx(ApiClientManager.getAppResources().displayMetrics)
        )
        container.addView(v)
    }

    /**
     * resId is the row's icon, title is the text with prices, and payType is the key that picks
     * the row's display setting out of paySettings.
     */
    fun addPaymentRow(
        resId: Int,
        title: String,
        payType: String,
        paySettings: List<ShopPayTypeDisplaySettingDetail>
    ) {
        // Inflated with no parent, so the layout's root layout params are dropped and addView
        // applies the container's defaults.
        val payRow = inflater.inflate(R.layout.product_deliverypayment_payment, null)
        // All four ids must exist in product_deliverypayment_payment, since each view found here
        // is used without a null check.
        val paymentTitle =
            payRow.findViewById<TextView>(R.id.paymentTitle)
        val paymentImage =
            payRow.findViewById<ImageView>(R.id.paymentImage)
        val paymentPromoTag =
            payRow.findViewById<TextView>(R.id.paymentPromotionTag)
        val paymentPromoMsg =
            payRow.findViewById<TextView>(R.id.paymentPromotionMessage)

        paymentImage.setImageResource(resId)
        // Any exception from the regex or the mapper leaves an empty title instead of failing the
        // row; an empty title also stays empty.
        val formattedPrice = try {
            if(title.isNotEmpty()) {
                // Reformats each amount prefixed by NT$, RM or HK$; the final [\d] keeps a
                // trailing comma or dot out of the match, so "NT$1,200." matches only "NT$1,200".
                val reg = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                // ParsedPriceMapper serves as the per-match transform, and text between matches is
                // kept as it is. In "Fee NT$60 or more", only "NT$60" reaches the mapper.
                reg.replace(title, ParsedPriceMapper)
            }
            else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        paymentTitle.text = formattedPrice

        // The first setting whose payTypeDef matches payType ignoring case wins; later duplicates
        // are ignored.
        val displaySetting = paySettings.find { payType.equals(it.payTypeDef, ignoreCase = true) }
        // A promotion shows only before its display end time; at or past it, or with no setting,
        // both promo views are hidden.
        if (displaySetting != null &&
            displaySetting.displayEndDateTime.timeLong > System.currentTimeMillis()) {
            paymentPromoTag.visibility = View.VISIBLE
            paymentPromoMsg.visibility = View.VISIBLE
            bindPromo(
                paymentPromoTag,
                paymentPromoMsg,
                displaySetting.displayText,
                displaySetting.colorCode,
                displaySetting.linkUrl
            )
        } else {
            paymentPromoTag.visibility = View.GONE
            paymentPromoMsg.visibility = View.GONE
        }
        // Appended last, after all of its views are bound.
        container.addView(payRow)
    }

    /**
     * Works like addPaymentRow, but the display setting is passed in directly; a null title gives
     * an empty title and a null setting gives no promotion.
     */
    fun addShippingRow(
        title: String?,
        resId: Int,
        shippingSetting: ShopShippingTypeDisplaySettingDetail?
    ) {
        // Passing container with attachToRoot false keeps the layout's own params, while addView
        // still adds it at the end.
        val v = inflater.inflate(R.layout.product_deliverypayment_shipping, container, false)
        // Uses the same ids as the payment layout, so bindPromo works on either kind of row.
        val textView = v.findViewById<TextView>(R.id.paymentTitle)
        val imageView = v.findViewById<ImageView>(R.id.paymentImage)
        val paymentPromoTag = v.findViewById<TextView>(R.id.paymentPromotionTag)
        val paymentPromoMsg = v.findViewById<TextView>(R.id.paymentPromotionMessage)
        // Same price rewrite and fallback as in addPaymentRow.
        val formattedPrice = try {
            if(!title.isNullOrEmpty()) {
                val reg = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                reg.replace(title, ParsedPriceMapper)
            }
            else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        textView.text = formattedPrice
        imageView.setImageResource(resId)
        // Shipping promotions never pass a link, so no chevron or click handler is added.
        if (shippingSetting != null &&
            shippingSetting.displayEndDateTime.timeLong > System.currentTimeMillis()) {
            paymentPromoTag.visibility = View.VISIBLE
            paymentPromoMsg.visibility = View.VISIBLE
            bindPromo(
                paymentPromoTag,
                paymentPromoMsg,
                shippingSetting.displayText,
                shippingSetting.colorCode,
                null
            )
        } else {
            paymentPromoTag.visibility = View.GONE
            paymentPromoMsg.visibility = View.GONE
        }
        container.addView(v)
    }

    /**
     * Called by the payment and shipping rows after both views are made visible. An empty
     * displayText sets neither text, but a valid colour is still applied.
     */
    @SuppressLint("SetTextI18n")
    fun bindPromo(
        promoTag: TextView,
        promoMsg: TextView,
        displayText: List<String>,
        colorCode: String?,
        linkUrl: String?,
    ) {
        // With two or more entries the first is the tag and the second the message; extra entries
        // are ignored. With exactly one, only the tag is set and the message keeps its layout
        // text.
        if (displayText.size >= 2) {
            promoTag.text = displayText[0]
            promoMsg.text = displayText[1]
            // The link decides whether a chevron and a click handler are added, and both need at
            // least two text entries.
            if (!linkUrl.isNullOrEmpty()) {
                // Append a chevron icon, drawn with the icon font, after the promotion message
                val chevron = context.getString(R.string.icon_common_right)
                // Loaded from the app's assets on each call that has a link.
                val font = Typeface.createFromAsset(context.assets, "fonts/iconEditor.ttf")
                val chevronString = SpannableStringBuilder(chevron)
                // The span uses the message line height so the icon glyph lines up with the
                // message text.
                chevronString.setSpan(
                    AlignedTypefaceSpan(
                        chevron,
                        font,
                        promoMsg.lineHeight
                    ), 0, chevron.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Appended after the message has been set, so the chevron follows the message
                // text.
                promoMsg.append(chevronString)
                // Only the message view gets the click, not the tag.
                promoMsg.setOnClickListener {
                    // linkUrl is a non-null String here because the enclosing check already ruled
                    // out null and empty.
                    if (linkUrl.isNotEmpty()) openUrl(context, linkUrl, false)
                }
            }
        } else if (displayText.size >= 1) {
            promoTag.text = displayText[0]
        }

        // Colour is only applied when ThemeKey accepts it, which keeps invalid strings away from
        // Color.parseColor, since that throws on them.
        if (ThemeKey.isValidColor(colorCode)) {
            // One colour goes to both the tag background and the message text.
            promoTag.setBackgroundColor(Color.parseColor(colorCode))
            promoMsg.setTextColor(Color.parseColor(colorCode))
        }
    }

    /**
     * Appends an oversea shipping row with no promotion; tapping anywhere on it opens the oversea
     * shipping page for typeId.
     */
    fun addOverseaShippingRow(
        title: String?,
        @DrawableRes resId: Int,
        typeId: Int,
        showDetails: Boolean
    ) {
        // Inflated like the shipping row, keeping the layout's own params.
        val v =
            inflater.inflate(R.layout.product_deliverypayment_shipping_oversea, container, false)
        // Builds the URL at click time from the app version code, typeId and showDetails.
        v.setOnClickListener {
            val url = AppConfigFlags.getOverseaShippingUrl(AppConfig.getVersionCode(), typeId,showDetails)
            openUrl(context, url, true)
        }
        val textView = v.findViewById<TextView>(R.id.paymentTitle)

        val formattedPrice = try {
            if(!title.isNullOrEmpty()) {
                val reg = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                reg.replace(title, ParsedPriceMapper)
            }
            else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        textView.text = formattedPrice

        val imageView = v.findViewById<ImageView>(R.id.paymentImage)
        imageView.setImageResource(resId)
        container.addView(v)
    }

    /**
     * Uses the same case-insensitive, first-match rule that addPaymentRow applies; returns null
     * when nothing matches.
     */
    fun findPayType(payType: String, paySettings: List<ShopPayTypeDisplaySettingDetail>): ShopPayTypeDisplaySettingDetail? {
        return paySettings.find { payType.equals(it.payTypeDef, ignoreCase = true) }
    }
}
