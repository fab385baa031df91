package app.main.pxpay

import com.torlanix.px.PXPayPayTypeSelectDialogFragment

/**
 * Closes the PX Pay pay type dialog once the shopper picked a pay type; the view has already
 * stored the choice.
 */
class PXPayPayTypeCallback(private val dialog: PXPayPayTypeSelectDialogFragment) :
    PXPayPayTypeSelectView.OnPayTypeClickListener {

    override fun onMemberCardClick() {
        dialog.dismissAllowingStateLoss()
    }

    override fun onCreditCardClick() {
        dialog.dismissAllowingStateLoss()
    }
}
