/*
 * Binds one installment option to a payment row: the pay type and interest flag choose the icon,
 * the display name with currency amounts rewritten through ParsedPriceMapper becomes the title,
 * and the bank list sets the description and expandability. A matching unexpired promotion is
 * shown, otherwise hidden.
 */
package app.payment.expandable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.torlanix.shop.s039996.R
import app.menu.types.PaymentType
import com.torlanix.data.model.salepagev2info.BankListWrapper
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import shared.core.ui.text.ErrorReporter
import price.format.ParsedPriceMapper

class InstallmentPaymentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BasePaymentView(context, attrs, defStyleAttr) {

    @SuppressLint("StringFormatInvalid")
    fun bindBankList(bankListWrapper: BankListWrapper, pay: List<ShopPayTypeDisplaySettingDetail>) {
        // Case-insensitive match on the checked PaymentType value; other types get the staging
        // icon only when hasInterest is true.
        if (PaymentType.CathayPay.value.equals(bankListWrapper.payType, true)) {
            icon.setImageResource(R.drawable.icon_delivery_creditcard)
        } else {
            icon.setImageResource(
                    when (bankListWrapper.hasInterest) {
                        true -> R.drawable.icon_delivery_staging
                        else -> R.drawable.icon_delivery_zeropercent
                    })
        }

        val paymentInfoStringResRaw = bankListWrapper.displayName
        var paymentInfoString = ""
        if (!paymentInfoStringResRaw.isNullOrEmpty()) {
            try {
                val moneyRegex = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                paymentInfoString = moneyRegex.replace(paymentInfoStringResRaw, ParsedPriceMapper.instance)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        title.text = paymentInfoString

        when {
            // Three banks show the count "3" and expand to the full list; one bank is named
            // directly with no toggle. An empty list hits neither branch, leaving description and
            // expandability as they were.
            bankListWrapper.bankList.size > 1 -> {
                val bankCount: Int = bankListWrapper.bankList.size
                descriptionText.visibility = View.VISIBLE
                descriptionText.text = context.getString(R.string.salepage_paymentmethod_installment_bank_count, bankCount.toString())
                setIsExpandable(true)
            }
            bankListWrapper.bankList.size == 1 -> {
                descriptionText.visibility = View.VISIBLE
                descriptionText.text = bankListWrapper.bankList[0]
                setIsExpandable(false)
            }
        }
        // Set whatever the list size, so the content always holds the joined bank names.
        expandableContent.text = ErrorReporter.joinLines(bankListWrapper.bankList)

        // Only the first entry whose payTypeDef equals this pay type, ignoring case, counts.
        val promotion = pay.firstOrNull { bankListWrapper.payType.equals(it.payTypeDef, true) }
        if (promotion != null && promotion.displayEndDateTime.timeLong > System.currentTimeMillis()) {
            showPromotion(promotion.displayText, promotion.colorCode, promotion.linkUrl)
        } else {
            hidePromotion()
        }
    }
}
