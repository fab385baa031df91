/*
 * Shows a title and two pay-type buttons. Each button gets a PayTypeClickListener with its own
 * index (0 for member card, 1 for credit card) and this view. In the shown code only updatePayType
 * changes the stored choice and the buttons' selected marks, and PXPayPayTypeCallback later reads
 * that choice back through payType.
 */
package app.main.pxpay

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.config.AppConfig
import app.main.R
import unnamed.PayTypeClickListener

/**
 * Lets the shopper pick how PX Pay is paid: by member card or by credit card. A click stores the
 * picked pay type here (marking its button) and then tells [listener].
 */
class PXPayPayTypeSelectView(context: Context, @JvmField var listener: OnPayTypeClickListener?) : LinearLayout(context) {

    interface OnPayTypeClickListener {
        fun onMemberCardClick()
        fun onCreditCardClick()
    }

    /** The picked pay type (AppConfig.memberCardPayType or creditCardPayType), null before a pick. */
    var payType: String? = null
        /**
         * The setter is private, so outside code goes through updatePayType, which also refreshes
         * both buttons.
         */
        private set

    /**
     * The buttons are properties declared above the init block, so they already exist when init
     * adds them.
     */
    private val memberCardButton = Button(context).apply {
        setText(R.string.costum_view_pxpay_pay_type_membercard)
        // this@PXPayPayTypeSelectView hands over the whole view, not the button that apply is
        // configuring.
        setOnClickListener(PayTypeClickListener(0, this@PXPayPayTypeSelectView, context))
    }

    private val creditCardButton = Button(context).apply {
        setText(R.string.costum_view_pxpay_pay_type_creditcard)
        setOnClickListener(PayTypeClickListener(1, this@PXPayPayTypeSelectView, context))
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = (24 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            setText(R.string.pay_type_pxpay)
            textSize = 18f
            gravity = Gravity.CENTER
        })
        addView(memberCardButton)
        addView(creditCardButton)
    }

    companion object {
        @JvmStatic
        fun updatePayType(view: PXPayPayTypeSelectView, payType: String) {
            view.payType = payType
            // A pay type equal to neither config value leaves both buttons unselected but is still
            // stored.
            view.memberCardButton.isSelected = payType == AppConfig.memberCardPayType.value
            view.creditCardButton.isSelected = payType == AppConfig.creditCardPayType.value
        }
    }
}
