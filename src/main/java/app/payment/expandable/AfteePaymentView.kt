/*
 * Fills a BasePaymentView with one fixed payment type: icon, title, a short payment note and, as
 * expandable content, a declaration text carrying two clickable links. Both texts come from string
 * resources and have their currency amounts rewritten through ParsedPriceMapper.
 */
package app.payment.expandable

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import com.torlanix.shop.s039996.R
import app.common.ui.text.appendWithSpan
import app.ui.theme.formatSpannable
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import price.format.ParsedPriceMapper

class AfteePaymentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BasePaymentView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Usable without a view instance; the two link pieces, each a fixed text wrapped in its
         * clickable span, fill formatSpannable's format arguments in order.
         */
        fun buildDeclarationText(context: Context): SpannableStringBuilder {
            val declareStringResource = context.getString(R.string.product_aftee_declaration)
            var declareString = ""
            if (declareStringResource.isNotEmpty()) {
                try {
                    // Matches NT$, RM or HK$, an optional space and an amount ending in a digit,
                    // such as "NT$ 1,200", and replaces each match with
                    // ParsedPriceMapper.instance's result for it. If that throws, the text stays
                    // empty instead of falling back to the raw resource.
                    val moneyRegex = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                    declareString = moneyRegex.replace(declareStringResource, ParsedPriceMapper.instance)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val linkText1 = SpannableStringBuilder().also {
                it.appendWithSpan("https://aftee.tw/privacypolicy/", PrivacyPolicySpan(context))
            }
            val linkText2 = SpannableStringBuilder().also {
                it.appendWithSpan("cs_tw@netprotections.co.jp", MailLinkSpan(context))
            }
            return declareString.formatSpannable(linkText1, linkText2)
        }
    }

    fun setUp(promotion: ShopPayTypeDisplaySettingDetail?) {
        icon.setImageResource(R.drawable.icon_pay_aftee)
        title.text = context.getString(R.string.pay_type_aftee)
        descriptionText.visibility = View.VISIBLE
        val paymentInfoStringResRaw = context.getString(R.string.product_aftee_payment_info)
        var paymentInfoString = ""
        if (paymentInfoStringResRaw.isNotEmpty()) {
            try {
                val moneyRegex = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                paymentInfoString = moneyRegex.replace(paymentInfoStringResRaw, ParsedPriceMapper.instance)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        descriptionText.text = paymentInfoString

        val declareString = buildDeclarationText(expandableContent.context)
        expandableContent.text = declareString
        // Needed for the clickable spans in the declaration to react to taps.
        expandableContent.movementMethod = LinkMovementMethod.getInstance()

        // Shown only while the end time is still ahead of now; a null or expired promotion hides
        // both promotion views.
        if (promotion != null && promotion.displayEndDateTime.timeLong > System.currentTimeMillis()) {
            showPromotion(promotion.displayText, promotion.colorCode, promotion.linkUrl)
        } else {
            hidePromotion()
        }
        setIsExpandable(true)
    }
}
