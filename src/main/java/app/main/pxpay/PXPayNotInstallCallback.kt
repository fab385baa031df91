/*
 * Implements PayAppNotInstallListener for the not-installed dialog. The download path reads the
 * pay app's package name from the app config before it leaves the dialog, and both paths end by
 * dismissing it.
 */
package app.main.pxpay

import android.content.Context
import app.base.retail.pay.PayAppNotInstallListener
import app.config.AppConfig
import app.menu.types.PaymentType
import app.util4.openPlayStoreListing
import com.torlanix.px.PXPayNotInstallDialogFragment

/**
 * The buttons of the "PX Pay is not installed" dialog: install opens the app's store page, and
 * both close the dialog.
 */
class PXPayNotInstallCallback(
    private val context: Context,
    private val dialog: PXPayNotInstallDialogFragment
) : PayAppNotInstallListener {
    override fun onDownloadClick() {
        // The package name is null when the config has no entry for this payment type, and it is
        // passed on even then.
        openPlayStoreListing(context, AppConfig.instance.findByName(PaymentType.PXPay)?.packageName)
        // dismissAllowingStateLoss lets the dismiss go through after the activity has saved its
        // state, where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss()
    }

    override fun onNextTimeClick() {
        dialog.dismissAllowingStateLoss()
    }
}
