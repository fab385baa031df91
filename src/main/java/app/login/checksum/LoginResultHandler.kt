/*
 * Maps the return code of a send-code request to view updates. Unlike the voice handler, it stops
 * the countdowns and refreshes the verify buttons before showing a dialog, and it also handles
 * API3155.
 */
package app.login.checksum

import com.torlanix.data.model.login.LoginReturnCode

class LoginResultHandler(private val presenter: LoginChecksumPresenter): (LoginReturnCode) -> Unit {
    override fun invoke(resultCode: LoginReturnCode) {
        // API3155 follows the same steps as API3059; any code not listed does nothing.
        when (resultCode.ReturnCode) {
            "API3051" -> {
                // nothing to do for this code
            }
            "API3052" -> {
                // API3052 shows the SMS timeout dialog instead of the dial one and leaves the
                // verify buttons unchanged.
                presenter.view.showSmsOvertimeDialog()
                presenter.view.stopCountdowns()
            }
            "API3053" -> {
                presenter.view.stopCountdowns()
                presenter.view.refreshVerifyButtons()
                presenter.view.showLoginMainDialog(resultCode.Message)
            }
            "API3059" -> {
                presenter.view.stopCountdowns()
                presenter.view.refreshVerifyButtons()
                presenter.view.showErrorDialog(resultCode.Message)
            }
            "API3155" -> {
                presenter.view.stopCountdowns()
                presenter.view.refreshVerifyButtons()
                presenter.view.showErrorDialog(resultCode.Message)
            }
        }
    }
}
