/*
 * Handles the close and submit buttons of a back-in-stock alert dialog. Submit checks the email
 * typed into inputDialog and shows an error on it when the email is empty or malformed; otherwise
 * it registers the alert with that email and dismisses dialog.
 */
package app.backinstock.alert

import com.torlanix.shop.s039996.R
import com.torlanix.backinstockalert.dialog.BackInStockAlertDialogFragment
import lib.base.util.ErrorReporter

class BackInStockInputListener(
    private val dialog: BackInStockAlertDialogFragment,
    private val controller: BackInStockAlertManager,
    private val inputDialog: BackInStockAlertDialogFragment,
    private val memberCode: String,
    private val guid: String,
) : BackInStockAlertDialogFragment.DialogActionListener {

    override fun onCloseClick() {
        dialog.dismiss()
    }

    override fun onSubmitClick() {
        // The empty check runs before the format check, so a blank field gets the required-input
        // message rather than the format error.
        if (inputDialog.emailText.isEmpty()) {
            // If the dialog has no context, the error is shown with an empty message.
            inputDialog.showEmailError(dialog.context?.getString(R.string.required_input) ?: "")
        } else if (ErrorReporter.isValidEmail(inputDialog.emailText)) {
            BackInStockAlertManager.addAlertWithEmail(
                controller, memberCode,
                guid,
                inputDialog.emailText
            )
            // The dialog is dismissed only after a valid email, so both error branches leave it
            // open for correction.
            dialog.dismiss()
        } else {
            inputDialog.showEmailError(dialog.context?.getString(R.string.format_error) ?: "")
        }
    }
}
