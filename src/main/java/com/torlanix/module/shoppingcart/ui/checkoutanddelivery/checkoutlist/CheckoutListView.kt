/*
 * Builds a vertical list of radio-button rows, one per checkout pay type, and reports taps through
 * CheckoutItemClickListener. setCheckoutList refills checkoutAdapter with the same list it draws,
 * so row positions and adapter positions match. After a row it may add a detail link, chosen from
 * the pay type's installment setting or its statistics type. The listener is read when a tap
 * happens, so it can be set before or after the list. Any popup held in popupWindow is dismissed
 * when the view is detached.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.ui.popup.BubbleHintPopup
import app.core.module.shoppingcart.ui.checkout.list.CheckoutAdapter
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.R
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutWrapper

class CheckoutListView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr, 0) {

    val checkoutAdapter: CheckoutAdapter = CheckoutAdapter()
    var onCheckoutViewItemClickListener: CheckoutItemClickListener? = null
    var popupWindow: BubbleHintPopup? = null

    init {
        orientation = VERTICAL
    }

    /**
     * One row per pay type: a tap picks it. The shop's display setting for the pay type adds its
     * promotion text while it runs; installment, Aftee and custom offline pay types get a details
     * link (bank list or declaration page).
     */
    fun setCheckoutList(list: List<CheckoutWrapper>, settings: List<ShopPayTypeDisplaySettingDetail>?) {
        // The adapter items are replaced here, and removeAllViews then drops the rows from any
        // earlier call. Without that, calling again would stack duplicate rows.
        checkoutAdapter.items.clear()
        checkoutAdapter.items.addAll(list)
        removeAllViews()
        list.forEachIndexed { index, wrapper ->
            val payType = wrapper.displayType
            val row = RadioButton(context)
            // Takes the first setting whose type matches, ignoring case, and whose end time is
            // still ahead. For example, a setting that ended an hour ago is skipped; a null
            // settings list gives no promotion and just the plain name.
            val promotion = settings?.firstOrNull {
                it.payTypeDef.equals(payType.statisticsTypeDef, ignoreCase = true) &&
                    it.displayEndDateTime.timeLong > System.currentTimeMillis()
            }
            row.text = if (promotion != null) {
                payType.displayName + "\n" + promotion.displayText.joinToString(" ")
            } else {
                payType.displayName
            }
            row.isChecked = wrapper.isSelected
            // The index is the wrapper's position in list, which is also its position in
            // checkoutAdapter.items after the refill above.
            row.setOnClickListener { onCheckoutViewItemClickListener?.onPayTypeSelected(index, 0L) }
            addView(row)
            val typeDef = StatisticsTypeDef.from(payType.statisticsTypeDef)
            // The installment check comes first, so a pay type with an installmentType gets the
            // installment link even if its type is Aftee.
            val detailClick: (() -> Unit)? = when {
                payType.installmentType != null -> { { onCheckoutViewItemClickListener?.onInstallmentClick(index, wrapper) } }
                typeDef == StatisticsTypeDef.Aftee -> { { onCheckoutViewItemClickListener?.onAfteeDeclarationClick() } }
                typeDef == StatisticsTypeDef.CustomOfflinePayment -> { { onCheckoutViewItemClickListener?.onCustomOfflinePaymentDeclarationClick() } }
                else -> null
            }
            if (detailClick != null) {
                val detail = TextView(context)
                detail.setText(R.string.shoppingcart_checkout_pay_type_detail)
                detail.setOnClickListener { detailClick() }
                addView(detail)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        popupWindow?.popupWindow?.dismiss()
    }
}
