/*
 * Maps the return code of a voice-call resend to view updates. Each handled code except API3051
 * stops the countdowns. API3053 and API3059 show their message dialog first and then refresh the
 * verify buttons.
 */
package app.login.checksum

import com.torlanix.data.model.login.LoginReturnCode

class DialogLoginResultHandler(private val presenter: LoginChecksumPresenter): (LoginReturnCode) -> Unit {
    override fun invoke(resultCode: LoginReturnCode) {
        // Unlisted codes cause no action, including API3155, which LoginResultHandler does handle.
        when (resultCode.ReturnCode) {
            "API3051" -> {
                // nothing to do for this code
            }
            "API3052" -> {
                presenter.view.showDialOvertimeDialog()
                presenter.view.stopCountdowns()
            }
            "API3053" -> {
                presenter.view.showLoginMainDialog(resultCode.Message)
                presenter.view.stopCountdowns()
                presenter.view.refreshVerifyButtons()
            }
            "API3059" -> {
                presenter.view.showErrorDialog(resultCode.Message)
                presenter.view.stopCountdowns()
                presenter.view.refreshVerifyButtons()
            }
        }
    }
}
