/*
 * Both pay-type clicks run the same step. It reads the choice back from the dialog's
 * PXPayPayTypeSelectView, closes the dialog, and then asks the system to open the pay app by
 * package name with the choice as the "payType" extra.
 */
package app.main.pxpay

import android.content.Intent
import app.config.AppConfig
import app.config.pay.ExternalAppKey
import com.torlanix.px.PXPayPayTypeSelectDialogFragment

/**
 * Closes the PX Pay pay type dialog once the shopper picked a pay type, and opens PX Pay with the
 * pay type that the view has stored.
 */
class PXPayPayTypeCallback(private val dialog: PXPayPayTypeSelectDialogFragment) :
    PXPayPayTypeSelectView.OnPayTypeClickListener {

    override fun onMemberCardClick() = openPXPay()

    override fun onCreditCardClick() = openPXPay()

    private fun openPXPay() {
        // The context and the pay type are read before the dismiss, while the dialog is still
        // attached. The cast throws if the custom view is of another type.
        val context = dialog.context
        val payType = (dialog.customView as PXPayPayTypeSelectView).payType
        dialog.dismissAllowingStateLoss()
        // With no config entry or no package name the method returns here and nothing opens,
        // although the dialog is already closed.
        val pxPay = AppConfig.findByName(ExternalAppKey.PXPay) ?: return
        context?.startActivity(Intent(Intent.ACTION_VIEW)
            .setPackage(pxPay.packageName ?: return)
            .putExtra("payType", payType)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
